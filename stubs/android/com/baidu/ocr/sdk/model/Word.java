/* Stand-in for Baidu OCR's com.baidu.ocr.sdk.model.Word: a recognised text. */
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    @Override
    public String toString() {
        return words;
    }
}
