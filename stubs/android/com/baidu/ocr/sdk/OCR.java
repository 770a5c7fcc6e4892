/*
 * Stand-in for Baidu OCR's com.baidu.ocr.sdk.OCR (no OCR service here): the access token is made
 * on the device; recognition needs it and reads the image file, and having no text recognition to
 * run, answers a readable photo with "no ID card found" and anything else with "image error", as
 * OCRErrors. Answers come on the main thread.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.util.UUID;

public class OCR {
    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken token;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        long now = System.currentTimeMillis();
        // valid 30 days, as the service's tokens
        final AccessToken t = new AccessToken(UUID.nameUUIDFromBytes((context.getPackageName() + now).getBytes())
                .toString(), now + 30L * 24 * 3600 * 1000);
        token = t;
        handler.post(() -> listener.onResult(t));
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        File image = params.getImageFile();
        final OCRError error;
        if (token == null || token.hasExpired()) {
            error = new OCRError(110, "Access token invalid or no longer valid");
        } else if (image == null || !image.isFile() || BitmapFactory.decodeFile(image.getPath()) == null) {
            error = new OCRError(216201, "图片格式错误");
        } else {
            error = new OCRError(216633, "未识别到身份证"
                    + (IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide()) ? "反面" : "正面"));
        }
        handler.post(() -> listener.onError(error));
    }

    public void release() {
        token = null;
    }
}
