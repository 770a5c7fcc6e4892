/* Stand-in for Baidu OCR's com.baidu.ocr.sdk.model.IDCardResult: the fields read from an ID card. */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name, idNumber, signDate, expiryDate;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
