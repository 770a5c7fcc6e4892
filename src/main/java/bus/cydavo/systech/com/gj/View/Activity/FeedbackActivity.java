/*
 * Feedback form screen: the user gets a problem type from the launching intent, writes a
 * description with a live character count, gives name and phone, and attaches pictures from the
 * camera or the album. Each picture is saved as a compressed JPEG in the app's external files
 * directory, shown in one of three slots and uploaded straight away. uploadHandler maps each
 * returned URL back to its slot by comparing file paths. submit validates the fields, joins the
 * uploaded URLs and sends a FeedbackReq, and handler shows a closing dialog once the server
 * accepts it. Camera and album launches go through runtime permission checks whose answers arrive
 * in dealPermissionsResult.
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
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.FileSizeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ImageTool;
import bus.cydavo.systech.com.gj.Model.Utils.InputUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.FeedbackBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.HttpBusiness;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈页面
 */
public class FeedbackActivity extends BaseAcitivty implements TextWatcher {
    private static String TAG = "FeedbackActivity";
    private Dialog dialog;
    private Dialog dialogPic;
    TextView ttType1;
    TextView ttType2;
    EditText etDescribe;
    TextView ttNum;
    ImageView imgPic1;
    ImageView imgPic2;
    ImageView imgPic3;
    FrameLayout layout1;
    FrameLayout layout2;
    FrameLayout layout3;
    ImageView imgChoose;
    EditText ttName;
    EditText ttPhone;
    private TextView shoot;
    private TextView album;
    private TextView cancel;
    /**
     * Slots fill in the order 3, 2, 1; nextFreeSlot recomputes this after each add, and a delete
     * points it straight at the freed slot.
     */
    private int picNum = 3;//下一张图片放入的位置，0表示已满
    /**
     * Raw value of the "num" intent extra; submit passes its first and second characters as the
     * first two FeedbackReq arguments, so it must hold at least two characters.
     */
    private String num;
    private Window window;
    /**
     * Pixel size of the shoot drawable, read in init without decoding the bitmap itself.
     */
    private int imgWidth;
    private int imgHeigh;
    /**
     * Absolute path of the last file written by saveBitmap.
     */
    private String imagePath;
    /**
     * Local file path of the picture in each slot, or null when the slot is empty; uploadHandler
     * compares against these to find which slot an upload reply belongs to.
     */
    private String path1;
    private String path2;
    private String path3;
    /**
     * Set only by uploadHandler after a successful upload and cleared when the slot is deleted;
     * submit sends only the non-empty ones.
     */
    private String url1;//图片1URL
    private String url2;//图片2URL
    private String url3;//图片3URL

    /**
     * Created with the no-argument constructor on the activity's thread, so messages run on the UI
     * thread and may touch views; only what == 0 is acted on, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {//反馈提交成功
                showDiaWithMsg("    我们已收到您的反馈信息，感谢您宝贵的意见！");
            }
        }
    };
    /**
     * Receives one reply per upload started in addPic; what == 0 means success, with the uploaded
     * URL under "fileUrl" and the local file under "path".
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String url = msg.getData().getString("fileUrl");
                Logs.d(TAG, "上传图片成功");
                if (!StringUtil.isNullEmpty(url)) {
                    // A reply whose path matches no slot, for example because the slot was deleted
                    // before the upload finished, is dropped without storing its URL.
                    if (msg.getData().getString("path").equals(path1)) {
                        url1 = url;
                        Logs.d(TAG, "上传的图片为图片1");
                    } else if (msg.getData().getString("path").equals(path2)) {
                        url2 = url;
                        Logs.d(TAG, "上传的图片为图片2");
                    } else if (msg.getData().getString("path").equals(path3)) {
                        url3 = url;
                        Logs.d(TAG, "上传的图片为图片3");
                    }
                }
            } else {
                Logs.e(TAG, "上传图片失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before getIntentVal and init, because both write to the bound views.
        ButterKnife.bind(this);
        registerActivity(this);
        getIntentVal();
        init();
        initDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void getIntentVal() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // The extra is stored as is; nothing here checks its length.
        num = intent.getStringExtra("num");
        if (!StringUtil.isNullEmpty(type)) {
            ttType1.setText(type);
            ttType2.setText(type);
        }
    }

    private void init() {
        // The stored placeholder nickname is not copied in, so the name field stays empty and
        // submit will ask for a name.
        if (!"未设置昵称".equals(InfoSP.getNickName(this))) {
            try {
                ttName.setText(InfoSP.getNickName(this));
            } catch (Exception e) {
                ttName.setText("");
                Logs.e(TAG, "设置名字时出错 " + e.toString());
            }
        }
        ttPhone.setText(InfoSP.getTel(this));
        etDescribe.addTextChangedListener(this);
        // inJustDecodeBounds makes decodeResource fill only outWidth and outHeight and return no
        // pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.shoot, options);
        imgWidth = options.outWidth;
        imgHeigh = options.outHeight;
        Logs.d(TAG, "width:" + imgWidth + "  height:" + imgHeigh);
    }

    private void initDialog() {
        // The picture chooser is built once and reused; each option checks permissions first and
        // closes the chooser only when the camera or album is actually launched.
        dialogPic = new Dialog(this, R.style.edit_AlertDialog_style);
        dialogPic.setContentView(R.layout.dialog_choose_pic);
        window = dialogPic.getWindow();
        shoot = window.findViewById(R.id.pop_shoot);
        cancel = window.findViewById(R.id.pop_cancel);
        album = window.findViewById(R.id.pop_from_album);
        shoot.setOnClickListener(v -> {
            checkPermission();
        });
        album.setOnClickListener(v -> {
            checkPermissionByStorage();

        });
        cancel.setOnClickListener(v -> {
            dialogPic.dismiss();
        });
    }

    /**
     * The dialog is built on the first call only, so the message and listeners set here come from
     * that call; later calls reshow the same dialog with its first text. Both the confirm button
     * and the back key close the activity.
     */
    private void showDiaWithMsg(String msg) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_single_btn);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(120, 0, 120, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //设置宽度充满屏幕
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
            TextView content = window.findViewById(R.id.tt_content);
            TextView confirm = window.findViewById(R.id.tt_confirm);
            content.setText(msg);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                    finish();
                }
                return false;
            });

            confirm.setOnClickListener(v -> {
                FeedbackActivity.this.finish();
                dialog.dismiss();
            });
        }
        // Dismissing first keeps a repeat call from stacking a second show on a visible dialog.
        dialog.dismiss();
        dialog.show();

    }

    /**
     * 选择相册
     */
    public void album() {
        // Request code 0 marks an album pick in onActivityResult.
        startActivityForResult(new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                0);
    }

    /**
     * 启动相机
     */
    public void takePhoto() {
        // Request code 1 marks a camera shot; with no output URI given, the camera returns only a
        // small bitmap in the "data" extra.
        startActivityForResult(new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE),
                1);
    }

    //当用户选择好一张图片或拍照之后的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or shot can return a null intent; nothing is added in that case.
        if (intent == null) {
            Logs.d(TAG, "pic is null");
            return;
        }
        // 用户选择系统相册
        if (resultCode == RESULT_OK && requestCode == 0) {
            try {
                Uri originalUri = intent.getData();
                String picture_path = ImageTool.getImageAbsolutePath(this, originalUri);
                // The full image is loaded from the content URI and then re-encoded by saveBitmap,
                // so the slot and the upload use the app's own copy rather than the album file.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), originalUri);// 使用ContentProvider通过URI获取原始图片
                Uri uri = saveBitmap(bitmap, "DCIM");
                Logs.d(TAG, "picture path->" + picture_path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // 用户选择系统相机
            try {
                // The camera result carries the picture as a Bitmap extra; if it is missing,
                // saveBitmap fails and the exception is caught and printed.
                Bundle extras = intent.getExtras();// 获取bundle  使用extra保存拍摄得到的照片
                Bitmap bitmap = (Bitmap) extras.get("data");
                Uri uri = saveBitmap(bitmap, "DCIM");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 保存图片到应用的外部文件目录
    private Uri saveBitmap(Bitmap bm, String picName) {
        // The file name is the current time in milliseconds, so two saves within the same
        // millisecond would write to the same file.
        File dir = getExternalFilesDir(null);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 20 of 100 trades image detail for a smaller upload.
            bm.compress(Bitmap.CompressFormat.JPEG, 20, out);
            Logs.d(TAG, "getFileOrFilesSize" + FileSizeUtil.getFileOrFilesSize(imagePath, 2));
            out.flush();
            out.close();
            // The picture is added to a slot only after the file is fully written; on any I/O
            // failure the method returns null and no slot changes.
            addPic(Uri.fromFile(file), imagePath);
            return Uri.fromFile(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加图片到界面
     *
     * @param uri
     */
    private void addPic(Uri uri, String path) {
        // The upload starts before the slot is chosen; the matching pathN field is set later in
        // this same UI-thread call, ahead of any reply handled by uploadHandler.
        HttpBusiness.uploadImage(this, path, uploadHandler, false);
        // Any picNum other than 3 or 2 falls into slot 1; onClick opens the chooser only while
        // picNum is not 0.
        if (picNum == 3) {
            layout3.setVisibility(View.VISIBLE);
            imgPic3.setImageURI(uri);
            Glide.with(this).load(uri).into(imgPic3);
            path3 = path;
            picNum = nextFreeSlot();
        } else if (picNum == 2) {
            layout2.setVisibility(View.VISIBLE);
            Glide.with(this).load(uri).into(imgPic2);
            path2 = path;
            picNum = nextFreeSlot();
        } else {
            layout1.setVisibility(View.VISIBLE);
            Glide.with(this).load(uri).into(imgPic1);
            path1 = path;
            picNum = nextFreeSlot();
        }
    }

    /**
     * Returns the highest empty slot, or 0 when all three hold a picture. Example: with slots 3
     * and 1 full, it returns 2.
     */
    private int nextFreeSlot() {
        if (path3 == null) {
            return 3;
        } else if (path2 == null) {
            return 2;
        } else if (path1 == null) {
            return 1;
        }
        return 0;
    }

    /**
     * Every clickable view bound in FeedbackActivity_ViewBinding routes here, and the case is
     * chosen by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                setResult(999);
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.img_choose_pic://选择图片
                // Once all three slots are full, picNum is 0 and a limit toast replaces the
                // chooser.
                if (picNum != 0) {
                    dialogPic.dismiss();
                    dialogPic.show();
                } else {
                    ToastUtil.showToast(this, getString(R.string.tip_pic_limit), 1500);
                }
                break;
            case R.id.img_delete1:
                // Deleting makes the freed slot the next target. Example: slots 3 and 2 full,
                // picNum 1; deleting slot 3 sets picNum to 3, the next picture goes there, and
                // nextFreeSlot then returns 1.
                layout1.setVisibility(View.GONE);
                imgPic1.setImageBitmap(null);
                picNum = 1;
                path1 = null;
                url1 = null;
                break;
            case R.id.img_delete2:
                layout2.setVisibility(View.GONE);
                imgPic2.setImageBitmap(null);
                picNum = 2;
                path2 = null;
                url2 = null;
                break;
            case R.id.img_delete3:
                layout3.setVisibility(View.GONE);
                imgPic3.setImageBitmap(null);
                picNum = 3;
                path3 = null;
                url3 = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 200, for example "57/200字"; nothing here stops typing
        // past 200.
        ttNum.setText(s.length() + "/200字");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 名字是否合法判断
     *
     * @return
     */
    public boolean isLegalName() {
        // Accepts only characters in U+4E00–U+9FA5, optionally split once by a middle dot · or •
        // with characters on both sides. Example: "张三" and "阿卜·杜拉" pass, "·张" and "张··三" fail.
        String username = ttName.getText().toString().trim();
        if (username.contains("·") || username.contains("•")) {
            if (username.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$"))
                return true;
            else
                return false;
        } else {
            if (username.matches("^[\\u4e00-\\u9fa5]+$"))
                return true;
            else
                return false;
        }
    }

    /**
     * The checks run in order and stop at the first failure with its own toast: empty description,
     * a phone number not judged "正确", empty name, then emoji in the description.
     */
    private void submit() {
        if (StringUtil.isNullEmpty(etDescribe.getText().toString().trim())) {
            ToastUtil.showToast(this, "请填写反馈信息", 1500);
        } else if (!"正确".equals(FormatVerifyUtil.phoneNumberVerify(this, ttPhone.getText().toString().trim()))) {
            ToastUtil.showToast(this, "手机号码不正确", 1500);
        } else if (StringUtil.isNullEmpty(ttName.getText().toString().trim())) {
            ToastUtil.showToast(this, "姓名不能为空", 1500);
        } else if (InputUtil.instance().containsEmoji(etDescribe.getText().toString().trim())) {
            ToastUtil.showToast(this, "请勿输入表情符号", 1500);
        } else {
            //发送请求
            StringBuffer pathBuffer = new StringBuffer();
            // URLs are joined with commas in slot order 1, 2, 3, skipping empty ones. Example:
            // only url2 and url3 set gives "url2,url3". A picture whose upload has not yet
            // succeeded is left out.
            if (!StringUtil.isNullEmpty(url1)) {
                pathBuffer.append(url1);
                Logs.d(TAG, "追加图片1的URL");
            }
            if (!StringUtil.isNullEmpty(url2)) {
                if (pathBuffer.length() != 0) {
                    pathBuffer.append(",");
                    pathBuffer.append(url2);
                } else {
                    pathBuffer.append(url2);
                }
                Logs.d(TAG, "追加图片2的URL");
            }
            if (!StringUtil.isNullEmpty(url3)) {
                if (pathBuffer.length() != 0) {
                    pathBuffer.append(",");
                    pathBuffer.append(url3);
                } else {
                    pathBuffer.append(url3);
                }
                Logs.d(TAG, "追加图片3的URL");
            }
            Logs.d(TAG, "图片的URL：" + pathBuffer.toString());
            // The description, phone and name are trimmed again here, so the values sent match the
            // values checked.
            FeedbackReq req = new FeedbackReq(num.substring(0, 1),
                    num.substring(1, 2),
                    etDescribe.getText().toString().trim(),
                    ttPhone.getText().toString().trim(),
                    pathBuffer.toString(),
                    ttName.getText().toString().trim());
            // A reply with what == 0 on handler opens the thank-you dialog, and that dialog's
            // button closes the page.
            FeedbackBusiness.feedback(this, req, handler);
        }
    }

    /**
     * 检查相机权限
     */
    private void checkPermission() {
        // Before Android M, permissions are granted at install, so the camera opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackPermissions = null;
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                lackPermissions = new ArrayList<>();
                lackPermissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (lackPermissions == null) {
                    lackPermissions = new ArrayList<>();
                }
                lackPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Request code 9 tells dealPermissionsResult to open the camera once every requested
            // permission is granted.
            if (lackPermissions != null) {
                String[] permissions = new String[lackPermissions.size()];
                lackPermissions.toArray(permissions);
                // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
                requestPermissions(permissions, 9);
            } else {
                takePhoto();
                dialogPic.dismiss();
            }
        } else {
            takePhoto();
            dialogPic.dismiss();
        }
    }

    /**
     * 检查文件读取权限
     */
    private void checkPermissionByStorage() {
        // Only storage is checked for the album; request code 10 makes dealPermissionsResult open
        // the album after approval.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackPermissions = null;
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                lackPermissions = new ArrayList<>();
                lackPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (lackPermissions != null) {
                String[] permissions = new String[lackPermissions.size()];
                lackPermissions.toArray(permissions);
                // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
                requestPermissions(permissions, 10);
            } else {
                album();
                dialogPic.dismiss();
            }
        } else {
            album();
            dialogPic.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // Both permission request paths end here; the request code picks which action follows a
        // full grant.
        dealPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void dealPermissionsResult(int requestCode, int[] grantResults) {
        // Any denial shows the camera error toast, even for the storage request, and leaves the
        // chooser open. An empty result array launches nothing and also leaves the chooser open.
        if (grantResults.length == 0) {
            return;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // 9 comes from checkPermission and 10 from checkPermissionByStorage; the chooser closes
        // only on this path, after a launch.
        if (requestCode == 9) {
            takePhoto();
        }
        if (requestCode == 10) {
            album();
        }
        dialogPic.dismiss();
    }

}
