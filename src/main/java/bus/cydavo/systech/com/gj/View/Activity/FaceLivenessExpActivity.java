/*
 * Runs face-liveness capture on the FaceLivenessActivity base, sends the captured image for
 * recognition and turns the reply into navigation or a retry dialog. onStartDealPic shows a
 * loading dialog. onShootComplete removes line breaks and tabs from the base64 image, wraps it in
 * a FaceReq with provider flag 1 and passes it with the handler to FaceBusiness.faceRecognize. The
 * handler closes the loading dialog, then opens FaceSuccess on message 0 or shows the retry dialog
 * with the bundle's "reason" otherwise. Timeout statuses from liveness completion open a separate
 * single-button dialog, and helper methods append text to a file.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Business.FaceBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.ShootCallback;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements ShootCallback {
    /**
     * Both dialogs are built on first use and then reused; only the retry message text changes
     * between showings.
     */
    private Dialog retryDialog;
    private Dialog timeoutDialog;
    private DialogLoadding dialogLoadding;
    private String img = "";
    private AlertDialog mDefaultDialog;

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity,
     * so recognition replies run where they can touch the dialogs and start activities.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The loading dialog is closed first, for success and failure alike.
            if (dialogLoadding != null) dialogLoadding.closeDialog();
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what == 0 counts as success; every other value goes to the failure branch.
                case 0:
                    Intent intent = new Intent(FaceLivenessExpActivity.this, FaceSuccess.class);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    // If reading the reason throws, the failure text is shown without it.
                    try {
                        Bundle b = msg.getData(); //获取信息
                        String str = b.getString("reason");
                        showDiaWithMsg("认证失败 " + str);
                    } catch (Exception e) {
                        showDiaWithMsg("认证失败");
                    }
                    break;
            }
        }
    };

    @Override
    public  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Built once at creation so that onStartDealPic and the handler share the same loading
        // dialog.
        if (dialogLoadding == null) dialogLoadding = new DialogLoadding(this);
    }
    /**
     * Keeps the retry dialog's message view so later failures can swap the text without rebuilding
     * the dialog.
     */
    TextView ttContent = null;
    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // An OK status with mIsCompletion set takes no action here. Only the three timeout
        // statuses open the timeout dialog, and any other status is ignored.
        if (status == FaceStatusEnum.OK && mIsCompletion) {

        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            showTimeoutDia();
        }
    }

    /**
     * On first call, builds a full-width, centred dialog with 100 px side padding that an outside
     * touch cannot cancel. Cancel and Back close both the dialog and the activity. Confirm
     * restarts the camera preview and re-enables the inherited shoot button with its background
     * restored, so the user can capture again.
     */
    private void showDiaWithMsg(String msg) {
        if (retryDialog == null) {
            retryDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            retryDialog.setContentView(R.layout.dialog_retry_face);
            retryDialog.setCanceledOnTouchOutside(false);
            Window window = retryDialog.getWindow();
            window.getDecorView().setPadding(100, 0, 100, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // MATCH_PARENT together with a minimum width equal to the screen width makes the
            // dialog span the screen minus the padding.
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

            TextView confirm;
            TextView cancel;
            cancel = window.findViewById(R.id.tt_cancel);
            confirm = window.findViewById(R.id.tt_confirm);
            ttContent = window.findViewById(R.id.tt_content);
            ttContent.setText(msg);
            retryDialog.setOnKeyListener((dialog, keyCode, event) -> {
                // Back closes the dialog and the activity, but returning false still lets the
                // system process the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    finish();
                }
                //其余的键盘事件，系统依旧会处理
                return false;
            });
            cancel.setOnClickListener(v -> {
                retryDialog.cancel();
                finish();
            });

            confirm.setOnClickListener(v -> {
                startPreview();
                btnShoot.setClickable(true);
                btnShoot.setBackgroundResource(R.drawable.bg_btn);
                retryDialog.dismiss();
            });
        }
        // Later calls reach this point with the dialog already built and only replace the message.
        if (ttContent != null) ttContent.setText(msg);
        // Dismissing and then showing redisplays the dialog whether or not it is already on
        // screen.
        retryDialog.dismiss();
        retryDialog.show();
    }

    /**
     * Shows the fixed text "采集超时" with one button. Confirm restarts the preview but then finishes
     * the activity, so the user leaves the capture screen; Back behaves as in the retry dialog.
     */
    private void showTimeoutDia() {
        if (timeoutDialog == null) {
            timeoutDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            timeoutDialog.setContentView(R.layout.dialog_single_btn);
            timeoutDialog.setCanceledOnTouchOutside(false);
            Window window = timeoutDialog.getWindow();
            window.getDecorView().setPadding(100, 0, 100, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
            TextView confirm;
            TextView content;
            content = window.findViewById(R.id.tt_content);
            confirm = window.findViewById(R.id.tt_confirm);
            content.setText("采集超时");
            timeoutDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    finish();
                }
                //其余的键盘事件，系统依旧会处理
                return false;
            });
            confirm.setOnClickListener(v -> {
                startPreview();
                timeoutDialog.dismiss();
                finish();
            });
        }
        timeoutDialog.dismiss();
        timeoutDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onShootComplete(String base64ImageData) {
        try {
            // Removing \n, \r and \t leaves one unbroken base64 string; for example, "ab\ncd\r\n"
            // becomes "abcd".
            String r = base64ImageData.replace("\n", "");
            String l = r.replace("\r", "");
            String m = l.replace("\t", "");
            Logs.d(TAG, "拍照完成  上传照片");
            FaceReq faceReq = new FaceReq(m);
            faceReq.setProviderFlag(1);
            // The reply arrives later on the handler, and the loading dialog from onStartDealPic
            // stays open until it does.
            FaceBusiness.faceRecognize(FaceLivenessExpActivity.this, faceReq, handler);
        } catch (Exception e) {
            // Errors are only logged here, and no message is sent to the handler.
            Logs.e(TAG, "onShootComplete Error:" + e.toString());
        }
    }

    @Override
    public void onStartDealPic() {
        super.onStartDealPic();
        // Opens before the picture is processed; the handler closes it when the recognition reply
        // arrives.
        dialogLoadding.showDialog("请稍候...");
    }

    /**
     * 存储操作
     *
     * @param content  内容
     * @param filePath 路径
     * @param fileName 文件名
     */
    public void writeTxtToFile(String content, String filePath, String fileName) {
        // Appends content to filePath + fileName and creates the folder and file when missing. The
        // path is joined by plain concatenation, so filePath needs a trailing separator, as in
        // "/sdcard/log/" + "a.txt". Mode "rwd" writes file content through to storage on each
        // write. Seeking to the current length appends instead of overwriting. getBytes uses the
        // platform default charset.
        makeFilePath(filePath, fileName);
        String strFilePath = filePath + fileName;
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                // makeFilePath may fail when parent folders are missing, so mkdirs here creates
                // the whole chain before the file is made.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            try {
                raf.seek(file.length());
                raf.write(content.getBytes());
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

    /**
     * 生成文件
     *
     * @param filePath 路径
     * @param fileName 文件名
     * @return 生成的文件
     */
    public File makeFilePath(String filePath, String fileName) {
        // Returns the File even when createNewFile fails; the result is null only if building the
        // File itself throws.
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 生成文件夹
     *
     * @param filePath 路径
     */
    public static void makeRootDirectory(String filePath) {
        // mkdir creates only the last path level, so a missing parent leaves the folder uncreated
        // and the error unreported.
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

}
