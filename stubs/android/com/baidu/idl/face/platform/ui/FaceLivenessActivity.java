/*
 * Stand-in for the Baidu face UI's com.baidu.idl.face.platform.ui.FaceLivenessActivity (no camera
 * or face engine here): a screen with the actions to do and a shoot button. Shooting captures a
 * plain image (a blank square of the configured crop size), completes the liveness check with it
 * and, for a ShootCallback, starts dealing with the picture and hands it over in base64.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    public static final String TAG = "FaceLivenessActivity";
    protected View btnShoot;
    protected boolean mIsCompletion;
    private TextView tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tips = new TextView(this);
        tips.setGravity(Gravity.CENTER);
        btnShoot = new Button(this);
        ((Button) btnShoot).setText("拍摄");
        btnShoot.setOnClickListener(v -> shoot());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(tips);
        root.addView(btnShoot);
        setContentView(root);
        startPreview();
    }

    public void startPreview() {
        mIsCompletion = false;
        tips.setText("请正对屏幕，依次完成: "
                + TextUtils.join(", ", FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList()));
    }

    private void shoot() {
        if (mIsCompletion) return;
        btnShoot.setClickable(false);
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        Bitmap face = Bitmap.createBitmap(config.getCropFaceValue(), config.getCropFaceValue(), Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.LTGRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        String base64 = Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT);
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", base64);
        mIsCompletion = true;
        onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
        if (this instanceof ShootCallback) {
            onStartDealPic();
            ((ShootCallback) this).onShootComplete(base64);
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        tips.setText(message);
    }

    public void onStartDealPic() {
        tips.setText("正在处理图片");
    }
}
