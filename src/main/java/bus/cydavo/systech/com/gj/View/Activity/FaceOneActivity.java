/*
 * Entry screen for turning on face payment. On creation it reads the stored phone number and
 * initialises the face SDK with a license id and file name. The begin button applies fixed capture
 * thresholds to the SDK config, then checks camera and storage permissions. If both are granted,
 * if the API level is below 23, or once a request returns all grants, it opens
 * FaceLivenessExpActivity and finishes itself. A denial shows a long toast and keeps this screen.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通人脸支付
 */
public class FaceOneActivity extends BaseAcitivty{

    /**
     * Read from stored preferences in onCreate.
     */
    private String userPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_one);
        ButterKnife.bind(this);
        registerActivity(this);
        userPhone = InfoSP.getTel(this);
        initLib();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * 初始化人脸
     */
    private void initLib(){
        // Runs in onCreate, so the SDK is initialised before setFaceConfig reads its config.
        FaceSDKManager.getInstance().initialize(this, "CydaVoBus2-face-android", "idl-license.face-android");
    }

    /**
     * 人脸参数配置
     */
    private void setFaceConfig() {

        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // Sets the liveness list back to the SDK's own list, so the actions stay unchanged; random
        // ordering is turned off.
        config.setLivenessTypeList(config.getLivenessTypeList());
        config.setLivenessRandom(false);
        // The numbers below go to the SDK unchanged; their meaning and units are set by the face
        // SDK.
        config.setBlurnessValue(0.15f);
        config.setBrightnessValue(120f);
        config.setCropFaceValue(400);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setOcclusionValue(0.5f);
        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);
        // Writes the changed config back so the next capture screen uses it.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * 检测是否有摄像头权限
     */
    private void checkPermission() {
        //检测是否有动态权限
        if (Build.VERSION.SDK_INT >= 23) {
            //先检查是否有权限 返回int值判断
            //没有权限，申请权限
            List<String> permissionList = null;
            // Each missing permission is added to the list. The list stays null when nothing is
            // missing, and that null is what sends the user straight to capture.
            if (!(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CAMERA);
            }
            //申请写文件权限
            if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)) {
                if (permissionList == null) {
                    permissionList = new ArrayList<>();
                }
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissionList != null) {
                String[] permissionArray = new String[permissionList.size()];
                permissionList.toArray(permissionArray);
                // Request code 9 has to match the check in onRequestPermissionsResult.
                requestPermissions(permissionArray, 9);
            } else {
                // Finishing here means Back from the capture screen does not return to this one.
                startActivity(FaceLivenessExpActivity.class);
                finish();
            }
        } else {
            startActivity(FaceLivenessExpActivity.class);
            finish();
        }
    }

    /**
     * Toast根据返回码判断是否有权限
     *
     * @param requestCode  返回码
     * @param permissions  权限名
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // Other request codes go only to super.
        if (requestCode == 9) {
            dealPermissionsResult(requestCode, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void dealPermissionsResult(int requestCode, int[] grantResults) {
        // A single denial blocks capture. An empty grantResults array, as from a cancelled
        // request, also blocks capture.
        boolean isPermissions = grantResults.length > 0;
        // For example, [GRANTED, DENIED] stops at the second entry and shows the camera error
        // toast.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isPermissions = false;
                break;
            }
        }
        if (isPermissions) {
            startActivity(FaceLivenessExpActivity.class);
            finish();
        } else {
            Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * The config is set before the permission check so it is in place whether capture starts now
     * or after the grant.
     */
    private void face(){
        setFaceConfig();
        checkPermission();
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_begin_scan:
                face();
                break;
        }
    }
}
