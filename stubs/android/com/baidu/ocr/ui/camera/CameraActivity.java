/*
 * Stand-in for Baidu OCR's camera screen com.baidu.ocr.ui.camera.CameraActivity (no camera here):
 * the shutter button writes a plain photo (a blank card-sized JPEG) to the file the caller names
 * and returns RESULT_OK with the content type; back returns RESULT_CANCELED.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button shutter = new Button(this);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> shoot());
        FrameLayout root = new FrameLayout(this);
        root.addView(shutter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private void shoot() {
        // an ID card's proportions, 85.6 x 54 mm
        Bitmap photo = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        try (OutputStream out = new FileOutputStream(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
            setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
        } catch (IOException e) {
            // nothing written: the caller gets no photo
        }
        finish();
    }
}
