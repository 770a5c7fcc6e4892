/*
 * Shows and edits the signed-in user's profile (avatar, nickname, phone, certification state),
 * with all displayed values read from InfoSP. onCreate builds the photo and nickname dialogs,
 * starts a profile fetch whose reply refreshes the screen, and creates three reply handlers. A new
 * avatar comes from the gallery or the camera into onActivityResult. There saveBitmap re-encodes
 * it as a JPEG in the app's external files directory, HttpBusiness uploads it with replies on
 * uploadHandler, and the returned URL is sent as a profile change whose reply on headerHandler
 * reloads the avatar banner. Nickname changes go straight to ModifyBusiness and report back on the
 * handler field.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ModifyInfoReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.FileSizeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.GlideImageLoader;
import bus.cydavo.systech.com.gj.Model.Utils.ImageTool;
import bus.cydavo.systech.com.gj.Model.Utils.InputUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ReqPermission;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.HttpBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.ModifyBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.ProfileBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseAcitivty {
    private static String TAG = "ProfileActivity";
    Banner banner_header;
    TextView ttNickName, ttPhone, ttCertState;
    /**
     * uploadHandler gets the upload result and chains into the profile change; headerHandler gets
     * that change's result and redraws the avatar.
     */
    private Handler uploadHandler, headerHandler;
    private EditText etNick;
    private TextView shoot, album, cancelPhoto, cancelNick, confirmNick;
    //资源
    private Dialog diaPhoto, diaNick;
    private Window windowPhoto, windowNick;
    private String userPhone;
    /**
     * Path of the JPEG most recently written by saveBitmap; onActivityResult reads it right after
     * saving to size-check and upload that file.
     */
    private String imagePath;
    private DialogLoadding dialogLoadding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        registerActivity(this);
        initDialog();
        // profileHandler is a field initializer, so it already exists when the fetch starts; the
        // three handlers below are needed only after user actions.
        getProfile();
        initModifyNicknameHandler();
        initUploadImageHandler();
        initModifyHeadHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads InfoSP on every resume, so values stored while the activity was paused are
        // shown without a new fetch.
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }


    /**
     * @describe 获取用户资料
     */
    private void getProfile() {
        if (dialogLoadding == null) dialogLoadding = new DialogLoadding(ProfileActivity.this);
        ProfileBusiness.profile(ProfileActivity.this, profileHandler);
        // The dialog is shown after the request is started and is closed only in profileHandler.
        dialogLoadding.showDialog();
    }

    Handler profileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply can arrive after the activity is gone; returning early keeps the dialog
            // and views of a destroyed activity untouched.
            if (isDestroyed()) return;
            super.handleMessage(msg);
            dialogLoadding.closeDialog();
            switch (msg.what) {
                // Only code 0 refreshes the views; any other code just closes the loading dialog
                // and keeps what is shown.
                case 0:
                    init();
                    break;
            }
        }
    };

    private void init() {
        userPhone = InfoSP.getTel(ProfileActivity.this);
        // With a stored URL the banner shows it as a single circular image; without one the
        // default drawable is set as the background.
        if (InfoSP.getHeaderURL(ProfileActivity.this) != null) {
            List<String> images = new ArrayList<>();
            images.add(InfoSP.getHeaderURL(ProfileActivity.this));
            banner_header.setImageLoader(new GlideImageLoader("circular"));
            banner_header.setImages(images);
            banner_header.start();
        } else {
            banner_header.setBackgroundResource(R.drawable.default_header);
        }
        ttNickName.setText(InfoSP.getNickName(ProfileActivity.this));
        ttPhone.setText(userPhone);

        // The certification flag is looked up per phone number, so it needs userPhone read first.
        if (InfoSP.getCertState(this, userPhone))
            ttCertState.setText("已认证");
        else
            ttCertState.setText("未认证");
    }

    //进入调用相机、相册的页面申请权限
    private void requestPermission() {
        // Below API 23 runtime permissions don't exist, so the camera opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stays null when both permissions are granted; null means there is nothing to ask.
            // Example: camera granted and storage not gives a one-item request for
            // WRITE_EXTERNAL_STORAGE.
            List<String> permissions = null;
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions != null) {
                String[] mPermissions = new String[permissions.size()];
                permissions.toArray(mPermissions);
                //进行权限请求
                requestPermissions(mPermissions, 9);
            } else {
                takePhoto();
                diaPhoto.dismiss();
            }
        } else {
            takePhoto();
            diaPhoto.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: //读写存储权限申请回调
                // Only warns when storage is still not granted; the photo dialog is not opened, so
                // the user has to tap the avatar row again.
                if (!ReqPermission.isStorgetPermission(this))
                    ToastUtil.showToast(this, "请开启读写存储权限，否则无法正常更换头像功能", 2000);
                break;
            case 9:
                // A single denial or an empty result array aborts with a toast.
                if (grantResults.length == 0) {
                    Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                    return;
                }
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                takePhoto();
                diaPhoto.dismiss();
                break;
        }
    }

    private void initDialog() {
        //修改头像Dialog
        diaPhoto = new Dialog(this, R.style.edit_AlertDialog_style);
        diaPhoto.setContentView(R.layout.dialog_choose_pic);
        windowPhoto = diaPhoto.getWindow();
        shoot = windowPhoto.findViewById(R.id.pop_shoot);
        cancelPhoto = windowPhoto.findViewById(R.id.pop_cancel);
        album = windowPhoto.findViewById(R.id.pop_from_album);
        // The camera path dismisses the dialog itself once the camera is launched; it stays open
        // while a permission request is pending.
        shoot.setOnClickListener(view -> requestPermission());//打开相机

        album.setOnClickListener(view -> {
            album();//从相册中选择
            diaPhoto.dismiss();
        });

        cancelPhoto.setOnClickListener(view -> diaPhoto.dismiss());

        //修改昵称Dialog
        diaNick = new Dialog(this, R.style.edit_AlertDialog_style);
        diaNick.setContentView(R.layout.dialog_nick_name);
        windowNick = diaNick.getWindow();
        cancelNick = windowNick.findViewById(R.id.tt_cancel);
        confirmNick = windowNick.findViewById(R.id.tt_confirm);
        etNick = windowNick.findViewById(R.id.et_new_nick);

        cancelNick.setOnClickListener(view -> diaNick.dismiss());
        confirmNick.setOnClickListener(view -> {
            // Checks run in order: empty after trimming, contains emoji, same as the current
            // nickname; the first failure shows a toast and sends nothing.
            if (StringUtil.isNullEmpty(etNick.getText().toString().trim())) {
                ToastUtil.showToast(this, "昵称不能为空", 1500);
                return;
            }
            if (InputUtil.instance().containsEmoji(etNick.getText().toString().trim())) {
                ToastUtil.showToast(this, "请勿输入表情符号", 1500);
                return;
            }
            // Compares with the displayed label after trimming, so typing "Tom " while "Tom" is
            // shown counts as unchanged.
            if (ttNickName.getText().toString().equals(etNick.getText().toString().trim())) {
                ToastUtil.showToast(this, "请勿输入相同的昵称", 1500);
                return;
            }
            // An empty second argument makes this a nickname-only change; the avatar path sends
            // the reverse pair.
            ModifyBusiness.modifyProfile(this, new ModifyInfoReq(etNick.getText().toString().trim(), ""), handler);
        });
    }

    public void album() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 0 selects the gallery branch of onActivityResult.
        startActivityForResult(intent, 0);
    }

    public void takePhoto() {
        // No output file is given, so the camera returns only a small bitmap in the "data" extra,
        // which the code 1 branch of onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    /**
     * 获取网落图片资源
     */
    public static Bitmap getBitmap(String url) throws IOException {
        // Lifts StrictMode checks on the calling thread so the network call below can run on it,
        // including the main thread; the policy stays in place for that thread afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        URL myFileUrl = null;
        Bitmap bitmap = null;
        myFileUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
        try {
            // Only a connect timeout of 5000 ms is set; reading the body uses the connection's
            // default read timeout.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            //通过服务器响应代码来判断客户端是否成功请求服务器数据
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                // The inner try closes the stream before the outer finally disconnects, on success
                // and on failure alike.
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            }
        } finally {
            conn.disconnect();
        }
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and camera results with no data arrive here with null data and are
        // ignored without a message.
        if (data == null) {
            Logs.d(TAG, "pic is null");
            return;
        }

        if (resultCode == RESULT_OK && requestCode == 0) {
            Uri originUri = data.getData(); //获得图片的uri
            // The resolved path is only logged; what gets uploaded is the re-encoded copy written
            // by saveBitmap.
            String absolutePath = ImageTool.getImageAbsolutePath(this, originUri);
            Logs.d(TAG, "pic path:" + absolutePath);
            try {
                Bitmap bm = MediaStore.Images.Media.getBitmap(
                        this.getContentResolver(),
                        originUri);

                // saveBitmap sets imagePath as a side effect, and the next line depends on that.
                saveBitmap(bm, "DCIM");
                // Uploads only when FileSizeUtil reports a non-zero size for the saved file;
                // otherwise nothing is sent and no message is shown.
                if (FileSizeUtil.getFileOrFilesSize(imagePath, 2) != 0.0) {
                    HttpBusiness.uploadImage(this, imagePath, uploadHandler, true);
                }

            } catch (Exception e) {
                Logs.e(TAG, e.toString());
                e.printStackTrace();
                ToastUtil.showToast(this, "修改头像失败", 1500);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                // If the result has no extras or no bitmap, the exception is caught below and the
                // failure toast is shown.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                saveBitmap(bitmap, "DCIM");
                if (FileSizeUtil.getFileOrFilesSize(imagePath, 2) != 0.0) {
                    HttpBusiness.uploadImage(this, imagePath, uploadHandler, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(this, "修改头像失败", 1500);
            }
        } else if (resultCode == RESULT_OK && requestCode == 9) {
            // Uploads the file at imagePath only if it decodes as an image.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                HttpBusiness.uploadImage(this, imagePath, uploadHandler, true);
            } else {
                Logs.d(TAG, "bitmap is null");
            }
        }
    }

    private Uri saveBitmap(Bitmap bm, String picName) {
        try {
            // The app-specific external directory; it is created if it doesn't exist yet.
            File outputMedia = this.getExternalFilesDir(null);
            if (!outputMedia.exists()) {
                outputMedia.mkdir();
            }
            // Named after the current time in milliseconds, so each save makes a new file and
            // earlier ones stay on disk.
            File outputImage = new File(outputMedia.getAbsolutePath() + "/" +
                    System.currentTimeMillis() + ".jpg");
            // imagePath is set before writing, so it already points to the new name even if the
            // write below fails.
            imagePath = outputImage.getAbsolutePath();
            FileOutputStream fos = new FileOutputStream(outputImage);
            try {
                // JPEG quality 20 keeps the upload small at the cost of detail.
                bm.compress(Bitmap.CompressFormat.JPEG, 20, fos);
                Logs.d(TAG, "getFileOrFilesSize" + String.valueOf(FileSizeUtil.getFileOrFilesSize(imagePath, 2)));
                fos.flush();
            } finally {
                fos.close();
            }
            return Uri.fromFile(outputImage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void pwdClick() {
        // A stored status of 0 means no password is set yet, so SetPwdActivity opens; any other
        // value opens ResetPwdActivity.
        boolean isSetPwd = InfoSP.getPwdStatus(ProfileActivity.this) == 0 ? false : true;
        if (!isSetPwd)
            startActivity(new Intent(ProfileActivity.this, SetPwdActivity.class));
        else
            startActivity(new Intent(ProfileActivity.this, ResetPwdActivity.class));
    }

    /**
     * Wired to five views by ProfileActivity_ViewBinding.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back returns result 999 and the ride link returns 0, so the caller can tell the
                // two exits apart.
                setResult(999);
                finish();
                break;
            case R.id.text_go_ride:
                setResult(0);
                finish();
                break;
            case R.id.rl_header:
                if (ReqPermission.isStorgetPermission(this)) {
                    diaPhoto.dismiss();
                    diaPhoto.show();
                } else {
                    // Without storage permission only the request is made and the dialog is not
                    // shown; the answer is handled as code 1 in onRequestPermissionsResult.
                    ReqPermission.reqStoragePermission(this);
                }
                break;
            case R.id.rl_nike:
                diaNick.dismiss();
                diaNick.show();
                break;
            case R.id.rl_pwd:
                pwdClick();
                break;
        }
    }

    /**
     * 修改昵称
     */
    public void initModifyNicknameHandler() {
        // Assigns the handler field that the nickname confirm button passes to ModifyBusiness.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // On success the label takes the text still in etNick, so the field is cleared
                    // only after copying it; any other code just closes the dialog and keeps the
                    // typed text.
                    ttNickName.setText(etNick.getText().toString().trim());
                    etNick.setText("");
                    diaNick.dismiss();
                } else {
                    diaNick.dismiss();
                }
            }
        };
    }

    //上传图片
    public void initUploadImageHandler() {
        uploadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    Bundle bundle = msg.getData();
                    // Reads the uploaded file's URL under "fileUrl"; a missing or empty URL ends
                    // the chain with no message.
                    String filePath = bundle.getString("fileUrl");
                    if (!StringUtil.isNullEmpty(filePath)) {
                        // An empty nickname makes this an avatar-only change; its reply goes to
                        // headerHandler.
                        ModifyInfoReq req = new ModifyInfoReq("", filePath);
                        ModifyBusiness.modifyProfile(ProfileActivity.this, req, headerHandler);
                    }
                }
            }
        };
    }

    /**
     * 修改头像
     */
    public void initModifyHeadHandler() {
        headerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // Shows whatever URL InfoSP holds when the reply arrives; if none is stored,
                    // the banner keeps its current image.
                    if (InfoSP.getHeaderURL(ProfileActivity.this) != null) {
                        List<String> images = new ArrayList<>();
                        images.add(InfoSP.getHeaderURL(ProfileActivity.this));
                        banner_header.setImageLoader(new GlideImageLoader("circular"));
                        banner_header.setImages(images);
                        banner_header.start();
                    }

                }
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key behaves like the back button and returns result 999.
            case KeyEvent.KEYCODE_BACK:
                setResult(999);
                finish();
                return true;
            default:
                break;
        }
        // Other keys return false without calling super.onKeyDown, so this activity gives them no
        // default handling.
        return false;
    }
}
