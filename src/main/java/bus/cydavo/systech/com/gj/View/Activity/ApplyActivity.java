/*
 * Collects a lost-item report. The passenger picks the line, date and item type, types a
 * description, may attach one photo, and submits it all. Name and phone are read from InfoSP at
 * start. The line comes back from LineSearchActivity through onActivityResult; the date and the
 * type come from bottom-aligned dialogs. A photo that is taken or picked is saved as a JPEG, shown
 * and uploaded at once, and uploadHandler keeps the returned URL in url, which the submit request
 * carries. Submitting needs isComplete to pass, and handler then shows a success dialog whose
 * button closes the screen.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.cydavo.systech.com.gj.Model.Data.StaticData;
import bus.cydavo.systech.com.gj.Model.Database.LineDao;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import bus.cydavo.systech.com.gj.Model.Utils.FileSizeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ImageTool;
import bus.cydavo.systech.com.gj.Model.Utils.InputUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ThingsTypeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.ApplyBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.HttpBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.iView.BusLineView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 物品申请界面
 */
public class ApplyActivity extends BaseAcitivty implements TextWatcher, BusLineView {
    private static String TAG = "ApplyActivity";
    /**
     * Item-type labels for the type wheel; index i on the wheel maps to element i here.
     */
    private static final List<String> mOptionsItems = StaticData.getLostType();

    /**
     * Type currently under the wheel cursor; copied into ttType only when the dialog's confirm
     * button is pressed.
     */
    private String strType = "";
    private String strStation = "";

    TextView ttName;
    TextView ttPhone;
    TextView ttStation;
    TextView ttData;
    TextView ttType;
    TextView ttNum;

    private String userPhone;
    private String userName;

    private TimePickerView pvTime;
    private WheelView wvLine;
    private WheelView wvStation;
    private Dialog dialog;

    //布局属性
    ImageView imgDel;
    ImageView imgPhoto;
    EditText etInfo;


    private TextView shoot;
    private TextView album;
    private TextView cancel;
    private Dialog dialogPic;
    private Window window;

    private Dialog diaTime;
    private Dialog diaType;
    private Dialog diaStation;
    private Dialog diaSuccess;
    private ArrayWheelAdapter stationAdapter;
    private ArrayWheelAdapter lineAdapter;
    private TextView ttTypeCancel;
    private TextView ttTypeConfirm;
    private TextView ttStationCancel;
    private TextView ttStationConfirm;

    private LineDao lineDao;//线路数据库

    private static List<BusLineResp> lines;
    private static List<String> stations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        // Must follow setContentView, because the generated binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        // Paired with unRegisterActivity in onDestroy.
        registerActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init() {
        userPhone = InfoSP.getTel(this);
        // Any failure while reading the stored identity falls back to an empty name, so the screen
        // still opens.
        try {
            userName = InfoSP.getIdInfo(this).getUserName();
        } catch (Exception e) {
            userName = "";
            Logs.e(TAG, "在获取用户姓名时出错" + e.toString());
        }

        ttName.setText(userName);
        ttPhone.setText(userPhone);
        // Keeps the character counter in ttNum in step with the description field.
        etInfo.addTextChangedListener(this);
    }

    private void showTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this,
                (date, v) -> {
                    if (date.before(new Date())) {
                        ttData.setText(TimeUtil.getDate(date));
                    } else {
                        ToastUtil.showToast(this, "请选择正确的日期", 2000);
                    }
                })
                .setCancelColor(Color.parseColor("#848484"))
                .setSubmitColor(Color.parseColor("#848484"))
                .setTitleColor(Color.parseColor("#DD000000"))
                .setRangDate(null, Calendar.getInstance())
                .isDialog(true)
                .build();
        diaTime = pvTime.getDialog();
        if (diaTime != null) {

            // Stretches the picker across the full width and pins it to the bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            pvTime.setTitleText("遗失日期");
            Window dialogWindow = diaTime.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Dismissing first makes a repeat show() start from a closed dialog.
        diaTime.dismiss();
        diaTime.show();
    }

    private void showTypePicker() {
        //物品类型选择器
        if (diaType == null) {
            diaType = new Dialog(this, R.style.edit_AlertDialog_style);
            diaType.setContentView(R.layout.dialog_lost_type);
            Window window = diaType.getWindow();
            ttTypeCancel = window.findViewById(R.id.tt_cancel);
            ttTypeConfirm = window.findViewById(R.id.tt_confirm);
            ttTypeCancel.setOnClickListener(v -> {
                diaType.dismiss();
            });
            // Confirm copies the last wheel choice; cancel leaves ttType as it was.
            ttTypeConfirm.setOnClickListener(v -> {
                ttType.setText(strType);
                diaType.dismiss();
            });
            //去掉默认的Padding值，使窗口能够全屏
            window.getDecorView().setPadding(0, 0, 0, 0);
            //获得window窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            //水平边距为0，底部显示
            lp.horizontalMargin = 0.0f;
            lp.gravity = Gravity.BOTTOM;
            //将属性设置给窗口
            window.setAttributes(lp);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

            WheelView wvType = window.findViewById(R.id.wv_type);
            wvType.setCyclic(false);
            wvType.setCurrentItem(0);
            // Seeded with the first item because the listener fires only when the wheel moves;
            // confirming without scrolling therefore picks item 0.
            strType = mOptionsItems.get(0);
            wvType.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
            wvType.setOnItemSelectedListener(index -> {
                strType = mOptionsItems.get(index);
            });
        }
        diaType.dismiss();
        diaType.show();
    }

    private void showSuccess(String orderNo) {
        if (diaSuccess == null) {
            diaSuccess = new Dialog(this, R.style.edit_AlertDialog_style);
            diaSuccess.setContentView(R.layout.dialog_apply_success);
            // Not cancelable, so the only way out is the button, which also finishes the activity.
            diaSuccess.setCancelable(false);
            Window window = diaSuccess.getWindow();
            TextView tt = window.findViewById(R.id.tt_content);
            TextView confirm = window.findViewById(R.id.tt_got_it);
            // Renders the order number and the customer service phone from HomeSP in blue, with
            // the rest of the message in dark grey.
            tt.setText(Html.fromHtml("<font color='#333333'>" + "乘客您好，您的订单已经成功提交，单号：" + "</font>" + "<font color='#3284DD'>" + orderNo + "</font>" + "<font color='#333333'>,我们将会尽快帮您寻找物品，于48小时内给您答复，请您耐心等待，您也可以通过“寻单进度查询”进行查询，如有疑问，请拨打：" + "</font>" + "<font color='#3284DD'>" + HomeSP.getCustomServicePhone(this) + "</font>"));
            confirm.setOnClickListener(v -> {
                diaSuccess.dismiss();
                finish();
            });
        }
        diaSuccess.dismiss();
        diaSuccess.show();
    }

    private void showDia() {
        // The chooser dialog is created once. Each button goes through a permission check, and the
        // dialog closes only when a capture or pick is actually launched.
        if (dialogPic == null) {
            dialogPic = new Dialog(this, R.style.edit_AlertDialog_style);
            dialogPic.setContentView(R.layout.dialog_choose_pic);
            window = dialogPic.getWindow();
            shoot = window.findViewById(R.id.pop_shoot);
            cancel = window.findViewById(R.id.pop_cancel);
            album = window.findViewById(R.id.pop_from_album);
            shoot.setOnClickListener(v -> {
                checkPermission();
            });
            album.setOnClickListener(v1 -> {
                checkPermissionByStorage();
            });
            cancel.setOnClickListener(v12 -> {
                dialogPic.dismiss();
            });
        }
        dialogPic.show();
    }

    /**
     * 去相册获取照片
     */
    public void album() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 0 is handled in onActivityResult as a gallery pick.
        startActivityForResult(intent, 0);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Collects only the permissions not yet granted, so the system prompt asks just for
            // the missing ones.
            List<String> permissionList = null;
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList = permissionList == null ? new ArrayList<>() : permissionList;
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionList != null && permissionList.size() > 0) {
                final String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                // Code 9 makes dealPermissionsResult launch the camera once everything is granted.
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

    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissionByStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = null;
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionList != null && permissionList.size() > 0) {
                final String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                // Code 10 makes dealPermissionsResult open the gallery once storage access is
                // granted.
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

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 1 is handled in onActivityResult as a camera capture.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 13 is the line search started from rl_station, and result code 9 carries the chosen
        // line name in the lineName extra.
        if (13 == requestCode && resultCode == 9) {
            ttStation.setText(data.getStringExtra("lineName"));
        }
        if (data == null) {
            Logs.d(TAG, "pic is null");
            return;
        }

        // -1 is RESULT_OK. The gallery pick is decoded through the content resolver, then saved
        // and uploaded like a camera photo.
        if (resultCode == -1 && requestCode == 0) {
            try {
                Uri selectedImageUri = data.getData();
                String picturePath = ImageTool.getImageAbsolutePath(this, selectedImageUri);
                Bitmap bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                saveBitmap(bm, "DCIM");
                Logs.d(TAG, "picture path->" + picturePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == -1 && requestCode == 1) {
            try {
                // With no output URI given, the camera app returns its bitmap in the data extra.
                Bitmap image = (Bitmap) data.getExtras().get("data");
                saveBitmap(image, "DCIM");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String imagePath;

    /**
     * Names the file with the current time in milliseconds, so each save makes a new file in the
     * app's external files directory. imagePath is set before writing so it always names the
     * newest photo.
     */
    private Uri saveBitmap(Bitmap bm, String picName) {
        File dir = getExternalFilesDir(null);
        File f = new File(dir, System.currentTimeMillis() + ".jpg");
        imagePath = f.getAbsolutePath();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 20 keeps the upload small at the cost of image detail.
            bm.compress(Bitmap.CompressFormat.JPEG, 20, out);
            Logs.d(TAG, "getFileOrFilesSize" + FileSizeUtil.getFileOrFilesSize(imagePath, 2) + "");
            out.flush();
            out.close();
            // Shows the saved file and starts its upload; the result reaches uploadHandler.
            addPic(Uri.fromFile(f), imagePath);
            return Uri.fromFile(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addPic(Uri uri, String image_name) {
        imgPhoto.setImageURI(uri);
        Glide.with(this).load(uri).into(imgPhoto);
        imgDel.setVisibility(View.VISIBLE);
        imgDel.setClickable(true);
        //上传图片
        HttpBusiness.uploadImage(this, image_name, uploadHandler, false);
    }

    /**
     * Reached through the debounced listeners set by ApplyActivity_ViewBinding.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_photo:
                showDia();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_type:
                showTypePicker();
                break;
            case R.id.rl_station:
                startActivityForResult(new Intent(this, LineSearchActivity.class), 13);
                break;
            case R.id.img_delete:
                // Clearing imagePath as well as url means an upload still in flight no longer
                // matches, so it cannot put the removed photo back into the request.
                url = "";
                imagePath = null;
                imgPhoto.setImageResource(R.drawable.shoot);
                Glide.with(this).load(R.drawable.shoot).into(imgPhoto);
                imgDel.setVisibility(View.INVISIBLE);
                imgDel.setClickable(false);
                break;
            case R.id.rl_lost_time:
                showTimePicker();
                break;
            case R.id.btn_submit:
                // A second tap in quick succession is dropped so the report is not sent twice.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (isComplete()) {
                    IdInfo idInfo = InfoSP.getIdInfo(this);
                    // With no stored identity or ID card number, the request is sent with an empty
                    // ID card instead.
                    String carid = idInfo == null ? null : idInfo.getUserIdcard();
                    if (carid != null) {
                        // The type label is turned into its code through ThingsTypeUtil. url is
                        // empty when no photo was attached or its upload has not succeeded.
                        ApplyReq req = new ApplyReq(carid, userPhone, userName, ttStation.getText().toString(), ttData.getText().toString(), etInfo.getText().toString().trim(), ThingsTypeUtil.getTypeCode(ttType.getText().toString()));
                        req.setItemPicUrl(url);
                        Gson gson = new Gson();
                        Logs.d(TAG, "body:" + gson.toJson(req));
                        ApplyBusiness.apply(this, req, handler);
                    } else {
                        ApplyReq req = new ApplyReq("", userPhone, userName, ttStation.getText().toString(), ttData.getText().toString(), etInfo.getText().toString().trim(), ThingsTypeUtil.getTypeCode(ttType.getText().toString()));
                        req.setItemPicUrl(url);
                        Gson gson = new Gson();
                        Logs.d(TAG, "body:" + gson.toJson(req));
                        ApplyBusiness.apply(this, req, handler);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handled before the superclass call so the camera or gallery launches straight away.
        dealPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A single denied permission shows a toast and returns, leaving the picture chooser open. An
     * empty result array launches nothing and also leaves the chooser open.
     * Codes 9 and 10 match the requests made in checkPermission and checkPermissionByStorage.
     */
    private void dealPermissionsResult(int requestCode, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (requestCode == 9) {
            takePhoto();
        }
        if (requestCode == 10) {
            album();
        }
        dialogPic.dismiss();
    }

    /**
     * Success is what == 0 with the order number under "orderNO"; any other code is ignored here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String str = msg.getData().getString("orderNO");
                showSuccess(str);
            }
        }
    };

    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String content = msg.getData().getString("fileUrl");
                Logs.d(TAG, "上传图片成功");
                if (StringUtil.isNullEmpty(content)) {
                    return;
                }
                // Only the reply for the current photo is kept. For example, if photo A is
                // replaced by photo B before A's upload returns, A's path differs from imagePath
                // and url is left alone.
                if (msg.getData().getString("path").equals(imagePath)) {
                    url = content;
                }
            } else {
                Logs.e(TAG, "上传图片失败");
                // On failure, url is cleared and the photo preview is reset through uiHandler.
                url = "";
                uiHandler.sendEmptyMessage(0);

            }
        }
    };
    /**
     * Shows the upload-failed toast, then hides the delete icon and puts back the camera
     * placeholder image.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtil.showToast(ApplyActivity.this, "图片上传失败", 2000);
            imgDel.setVisibility(View.INVISIBLE);
            imgDel.setClickable(false);
            imgPhoto.setImageResource(R.drawable.shoot);
            Glide.with(ApplyActivity.this).load(R.drawable.shoot).into(imgPhoto);
        }
    };

    private String url = "";

    private boolean isComplete() {

        // "请选择" is the placeholder text, so a label that still shows it counts as not chosen. The
        // checks run in screen order, and only the first missing field is reported.
        if ("请选择".equals(ttStation.getText().toString())) {
            ToastUtil.showToast(this, "请选择遗失线路", 1500);
            return false;
        }
        if ("请选择".equals(ttData.getText().toString())) {
            ToastUtil.showToast(this, "请选择遗失日期", 1500);
            return false;
        }
        if ("请选择".equals(ttType.getText().toString())) {
            ToastUtil.showToast(this, "请选择物品类型", 1500);
            return false;
        }
        // Tested on the untrimmed text, so whitespace-only input passes this check; the emoji
        // check and the request both use the trimmed text.
        if (StringUtil.isNullEmpty(etInfo.getText().toString())) {
            ToastUtil.showToast(this, "请输入遗失物品详情", 1500);
            return false;
        }
        if (InputUtil.instance().containsEmoji(etInfo.getText().toString().trim())) {
            ToastUtil.showToast(this, "请勿输入表情符号", 1500);
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against a 500-character limit, for example "42/500字".
        ttNum.setText(s.length() + "/500字");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Line data is not used on this screen; the line comes from LineSearchActivity instead.
     */
    @Override
    public void onGetLineSuccess(List<BusLineResp> buses) {
    }

    @Override
    public void onGetLineFailed(String msg) {
    }
}
