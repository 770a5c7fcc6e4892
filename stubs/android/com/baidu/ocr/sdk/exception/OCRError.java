/* Stand-in for Baidu OCR's com.baidu.ocr.sdk.exception.OCRError: an error code and its message. */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(int errorCode, String message) {
        super("[" + errorCode + "] " + message);
    }
}
