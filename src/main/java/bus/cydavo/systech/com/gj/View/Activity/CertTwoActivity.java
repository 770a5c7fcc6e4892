/*
 * Drives a two-sided ID card verification screen. Tapping a front or back image checks camera and
 * storage permissions, then opens the OCR SDK's camera, which saves the shot to the FileUtil save
 * file. The recognised text fills the name, ID number and validity fields, and the photo replaces
 * the placeholder image. Submit validates the fields, sends them through CertBusiness.certify and
 * waits for submitHandler. The camera opens only after the OCR access token has arrived and set
 * hasGotToken. The side being scanned is carried through the permission request and the activity
 * result as the request code itself.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.FileUtil;
import bus.cydavo.systech.com.gj.Model.Utils.IDCardUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ImageTool;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.CertBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CertTwoActivity extends BaseAcitivty {
    private static String TAG ="CertTwoActivity";
    /**
     * SCAN_FRONT and SCAN_BACK serve as both the permission request code and the
     * startActivityForResult code, so each callback can tell which side of the card the user
     * tapped.
     */
    private final int SCAN_FRONT = 1;
    private final int SCAN_BACK = 0;
    private final int REQUEST_CODE_SCAN = 3;
    private static int SHOOT_ONE = 11, SHOOT_TWO = 12;
    private static int ALBUM_ONE = 21, ALBUM_TWO = 22;

    ImageView img1;
    ImageView img2;
    EditText etName;
    EditText etId;
    EditText etTime;
    Button btnSubmit;

    /**
     * bmFront and bmBack are only read, in isComplete; the shown code never assigns them.
     */
    private Bitmap bmFront;
    private Bitmap bmBack;
    /**
     * picHeight and picWeight hold the placeholder drawable's decoded size, set in init and used
     * to size both image views.
     */
    private int picHeight, picWeight;
    private AlertDialog.Builder alertDialog;

    /**
     * userPhone is read once in init and later keys the stored certification state on success.
     */
    private String userPhone;
    private String base64Front, base64Back;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cert_two);
        ButterKnife.bind(this);
        registerActivity(this);

        // One builder is shared by every alertText call; each call resets its title and message
        // before showing a new dialog.
        alertDialog = new AlertDialog.Builder(this);
        // The token request is asynchronous, so hasGotToken may still be false when the user first
        // taps a camera image.
        initAccessTokenWithAkSk();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);

        // Releases the OCR singleton's resources when the screen goes away; after this, OCR calls
        // need a fresh token.
        OCR.getInstance(this).release();
    }

    /**
     * Guarded by a null check, so a loading dialog created earlier is kept.
     */
    private void init() {
        if(dialogLoadding==null){
            dialogLoadding = new DialogLoadding(this);
        }
        userPhone= InfoSP.getTel(this);


        // The Options object does not set inJustDecodeBounds, so the whole back-side placeholder
        // is decoded only to read its outHeight and outWidth.
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(getResources(),R.drawable.cert_fan,options);

        picHeight = options.outHeight;
        picWeight = options.outWidth;

        Logs.d(TAG, "Height:" + picHeight + " Weight:" + picWeight);

        // Both image views take the placeholder's size, so front and back frames match, and
        // FIT_CENTER scales any captured photo into that box.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(picWeight, picHeight);
        para.gravity = Gravity.CENTER;
        img1.setLayoutParams(para);
        img2.setLayoutParams(para);

        img1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img2.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /****************************************** 权限、相机 ***********************************************/

    private boolean hasGotToken = false;
    /**
     * On success only the flag is set; the token value itself is not kept here. On failure a
     * network-error alert is shown, and the flag stays false.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("提示", "网络环境异常");
            }
        }, getApplicationContext());
    }
    /**
     * Below API 23 permissions are granted at install time, so the camera opens directly.
     */
    private void checkPermission(int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startDetectActivity(requestCode);
            return;
        }

        // permissions stays null while nothing is missing, and that null decides between
        // requesting and launching.
        List<String> permissions = null;
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissions = new ArrayList<String>();
            permissions.add(Manifest.permission.CAMERA);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (permissions == null) {
                permissions = new ArrayList<String>();
            }

            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions != null) {
            String[] params = new String[permissions.size()];
            permissions.toArray(params);
            // The scan side is passed as the request code, so onRequestPermissionsResult can
            // reopen the camera for the same side once the user grants the permissions.
            requestPermissions(params, requestCode);
        } else {
            startDetectActivity(requestCode);
        }
    }
    private void startDetectActivity(int requestCode) {
        // Without a token, the method only asks for one again and does not open the camera, so the
        // user has to tap a second time once the token arrives.
        if (hasGotToken) {
            Intent intent = new Intent(this, CameraActivity.class);
            // The camera writes to the same FileUtil save file that onActivityResult reads back,
            // so front and back shots overwrite each other in one file.
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            if(SCAN_FRONT==requestCode){
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            }else{
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
            }
            startActivityForResult(intent, requestCode);
        } else {
            initAccessTokenWithAkSk();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the two scan codes are handled; any other request code goes straight to the
        // superclass.
        switch (requestCode) {
            case SCAN_FRONT:
            case SCAN_BACK:
                // requestCode 0 背面，requestCode 1 正面
                dealPermissionsResult(requestCode, grantResults);
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * An empty grantResults array counts as a denial, so the camera is not started.
     */
    private void dealPermissionsResult(int requestCode, int[] grantResults) {
        boolean hasAllPermissionGranted = grantResults.length > 0;

        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                hasAllPermissionGranted = false;
                break;
            }
        }

        if (!hasAllPermissionGranted) {
            Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
        } else
            startDetectActivity(requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or a different request code is ignored, and the current images and
        // fields stay as they are.
        if ((requestCode == SCAN_FRONT || requestCode == SCAN_BACK) && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Logs.d(TAG, "onActivity Result:data is null");
                // The side is taken from the returned intent rather than the request code; if it
                // is empty or matches neither constant, no recognition runs.
                String side = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String path = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();

                if (!TextUtils.isEmpty(side)) {
                    if (side.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, path);
                    } else if (side.equals(CameraActivity.CONTENT_TYPE_ID_CARD_BACK)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, path);
                    }
                }
            }else
                Logs.d(TAG, "onActivity Result:data is null");

        }
    }

    /**
     * Recognises the saved photo with direction detection on, then fills fields and the preview in
     * the listener callback.
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        Logs.d(TAG, "recIDCard  path:" + filePath);
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result!=null) {
                    try {
                        // Only the literal "back" takes the back-side branch; any other side
                        // string is handled as the front.
                        if (idCardSide.equals("back")) {
                            // The validity field is set before the emptiness check, so a partial
                            // result still shows whatever getAvailableTime could build.
                            etTime.setText(getAvailableTime(result.getSignDate().toString(), result.getExpiryDate().toString()));

                            // The captured photo is shown only when both dates came back
                            // non-empty; otherwise the placeholder is restored and the user is
                            // asked to shoot again.
                            if(!StringUtil.isNullEmpty(result.getSignDate().toString())&&!StringUtil.isNullEmpty(result.getExpiryDate().toString())) {
                                img2.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            }else {
                                img2.setImageResource(R.drawable.cert_fan);
                                ToastUtil.showToast(CertTwoActivity.this,"识别失败，请重新拍照",3000);
                            }
                        } else {

                            // Name and ID number are written even when empty; the photo is kept
                            // only if both are non-empty.
                            etId.setText(result.getIdNumber().toString());
                            etName.setText(result.getName().toString());

                            if(!StringUtil.isNullEmpty(result.getIdNumber().toString())&&!StringUtil.isNullEmpty(result.getName().toString())) {
                                img1.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            }else {
                                img1.setImageResource(R.drawable.cert_zheng);
                                ToastUtil.showToast(CertTwoActivity.this,"识别失败，请重新拍照",3000);
                            }
                        }
                    } catch (Exception e) {
                        Logs.e(TAG, "身份信息时发生错误 " + e.toString());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                alertText("错误", error.getMessage());
            }
        });
    }
    /**
     * Posts to the UI thread so the OCR listeners can call it to show the dialog.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }



    /****************************************** 提交认证 ***********************************************/

    private DialogLoadding dialogLoadding;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_problem:
                startActivity(new Intent(this, CertProblemActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.img_shoot1:
            case R.id.text_shoot1:
                checkPermission(SCAN_FRONT);
                break;
            case R.id.img_shoot2:
            case R.id.text_shoot2:
                checkPermission(SCAN_BACK);
                break;
            // The button is disabled only after validation passes, and submitHandler enables it
            // again whatever the outcome, which blocks repeated submits while a request is in
            // flight.
            case R.id.btn_submit:
                if (isComplete()){
                    submit();
                    btnSubmit.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order (name present, name format, ID present, ID valid), and the first
     * failure shows a toast and stops. The name is trimmed but the ID is not.
     */
    private boolean isComplete() {
        if(StringUtil.isNullEmpty(etName.getText().toString().trim())) {
            Logs.e(TAG, "姓名为空");
            ToastUtil.showToast(this, "请输入姓名", 2000);
            return false;
        }
        if(!isLegalName()){
            Logs.e(TAG, "姓名格式错误");
            ToastUtil.showToast(this, "请填写正确的姓名", 2000);
            return false;
        }
        if(StringUtil.isNullEmpty(etId.getText().toString())) {
            Logs.e(TAG, "身份证为空");
            ToastUtil.showToast(this, "请输入身份证号", 2000);
            return false;
        }
        if(!isRealIDCard(etId.getText().toString())) {
            Logs.e(TAG, "身份证格式错误");
            ToastUtil.showToast(this, "请输入正确的身份证号", 2000);
            return false;
        }

        Logs.d(TAG,"信息正确");
        // The Base64 strings are built only after every check passes; submit does not pass them to
        // IdInfo.
        base64Front = ImageTool.bitmapToBase64(bmFront);
        base64Back = ImageTool.bitmapToBase64(bmBack);
        return true;
    }

    private void submit() {
            // The loading dialog is shown after certify is called; submitHandler closes it.
            CertBusiness.certify(this, new IdInfo(etName.getText().toString().trim(),
                            etId.getText().toString(), etTime.getText().toString()), submitHandler);
            dialogLoadding.showDialog();
    }

    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            btnSubmit.setClickable(true);
            if (dialogLoadding != null)
                dialogLoadding.closeDialog();

            // what == 0 counts as success: the certification flag is stored for userPhone, the
            // success screen opens with the "cert" extra, and this screen finishes. Any other
            // value only re-enables the button and closes the dialog.
            if (msg.what == 0) {
                InfoSP.setCertState(CertTwoActivity.this,true,userPhone);
                Intent intent = new Intent(CertTwoActivity.this, OperationSuccessActivity.class);
                intent.putExtra("cert", "cert");
                startActivity(intent);
                finish();
            }
        }
    };

/****************************************** 其他 ***********************************************/

    private String getAvailableTime(String signTime, String expiryTime) {
        // Either date null or empty gives an empty string.
        if(StringUtil.isNullEmpty(signTime)||StringUtil.isNullEmpty(expiryTime))
            return "";

        StringBuffer sb =new StringBuffer();
        try {
            String beginTime = signTime;
            String endTime = expiryTime;
            // Only the first eight characters of each date are kept. For example, "20150101" and
            // "20250101" give "20150101-20250101". A date shorter than eight characters throws,
            // which the catch turns into an empty result.
            beginTime = beginTime.substring(0, 8);
            endTime = endTime.substring(0, 8);

            sb.append(beginTime + "-" + endTime);
        }catch (Exception e){
            sb.append("");
            Logs.e(TAG,"getAvailableTime 错误:"+e.toString());
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * A null ID, or any non-zero result from IDCardUtil.isCorrect, counts as invalid.
     */
    private boolean isRealIDCard(String id) {
        if (id != null) {
            IDCardUtil idCard = new IDCardUtil(id);
            if (idCard.isCorrect() == 0)
                return true;
        }
        return false;
    }

    private boolean isTimeCorrect(){
        // The pattern requires exactly eight digits, a hyphen, then eight digits, which is the
        // shape getAvailableTime produces.
        Pattern pattern = Pattern.compile("^[0-9]{8}[-][0-9]{8}");
        Matcher matcher = pattern.matcher(etTime.getText().toString().trim());

        return matcher.matches();
    }

    // 少数民族姓名可带间隔点
    public boolean isLegalName() {
        boolean legal = true;
        String name = etName.getText().toString().trim();
        // With a middle dot or bullet, the name must be one run of CJK ideographs, one separator,
        // then another run, so a name with two separators or one starting with a separator fails.
        // Without a separator, the whole name must be CJK ideographs only, so Latin letters and
        // spaces are rejected.
        if(name.contains("\u00B7")||name.contains("\u2022")){
            String pattern = "^[\\u4e00-\\u9fa5]+[\u00B7\u2022][\\u4e00-\\u9fa5]+$";
            if(!name.matches(pattern))
                legal = false;
        }else{
            String pattern = "^[\\u4e00-\\u9fa5]+$" ;
            if(!name.matches(pattern))
                legal = false;
        }

        return legal;
    }
}
