/*
 * Handles an expired login in two steps. It first resets stored user, token and wallet data to
 * guest defaults. It then shows a dialog that cannot be cancelled, whose confirm button finishes
 * the open activities and starts LoginActivity in a new task. isDiaShow is a shared static flag:
 * showDia sets it true and only the confirm button sets it back to false, and getDiaStatus exposes
 * it. The one AlertDialog is kept in a static field and reused across calls.
 */
package bus.cydavo.systech.com.gj.Model.Service;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;

import bus.cydavo.systech.com.gj.Model.Application.ZGApplication;
import bus.cydavo.systech.com.gj.Model.SharedPreference.CodeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.View.Activity.LoginActivity;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录过期服务类
 */
public class LoginErrService {
    private static String TAG = LoginErrService.class.getSimpleName();

    private static boolean isDiaShow = false;
    private static AlertDialog dialog;

    // 获取登录过期对话框状态，true代表登录过期对话框正在显示,false代表登录过期对话框未显示
    public static boolean getDiaStatus() {
        return isDiaShow;
    }

    /**
     * 用户登录信息失效时，重置用户信息
     */
    public static void showDia(final String sMessage) {
        try {
            // The current phone number read from InfoSP is used as the key in CodeSP's per-key
            // counts, so that entry is set to 0.
            CodeSP.setAvailableNum(ZGApplication.context, InfoSP.getTel(ZGApplication.context), 0);
            InfoSP.setToken(ZGApplication.context, null);
            InfoSP.setLoginState(ZGApplication.context, false);
            Map<String, String> userInfo = new HashMap<String, String>();
            userInfo.put("phoneNumber", "游客");
            userInfo.put("nikeName", "游客");
            userInfo.put("headerPic", null);
            userInfo.put("isFirst", "0");
            userInfo.put("idCard", null);
            userInfo.put("realName", null);
            userInfo.put("facePay", "0");
            InfoSP.setUserInfo(ZGApplication.context, userInfo);
            InfoSP.setHeaderURL(ZGApplication.context, null);
            InfoSP.setFaceUpdateTime(ZGApplication.context, "");
            InfoSP.setCertState(ZGApplication.context, false, "游客");
            InfoSP.setUserStatus(ZGApplication.context, "0");
            InfoSP.setPwdStatus(ZGApplication.context, 0);
            WalletSP.setBalance(ZGApplication.context, "0");
            WalletSP.setCardRechargeAmount(ZGApplication.context, "0");
            WalletSP.setQRConsume(ZGApplication.context, "0");
        } catch (Exception e) {
            // A failure anywhere in the reset is only logged, and the dialog is still shown
            // afterwards.
            Logs.e(TAG, "重置用户信息时发生错误  " + e.toString());
        }

        // This is set before the post, so getDiaStatus reports true at once, even before the
        // dialog appears.
        isDiaShow = true;
        // The Handler is built on the calling thread's Looper, so showDia must be called from a
        // thread that has one. The zero delay defers creating and showing the dialog until after
        // the current message is handled.
        new Handler().postDelayed(() -> {
            // The dialog is built once and then reused; each call sets its own message below.
            if (null == dialog) {
                dialog = new AlertDialog.Builder(ZGApplication.context)
                        .setTitle("提醒")
                        .setMessage(sMessage)
                        .setCancelable(false)
                        .setPositiveButton("确定", (dialog, which) -> {
                            isDiaShow = false;
                            Intent intent = new Intent(ZGApplication.context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // If finishing the activities fails, the error is only logged and the
                            // login screen is still started.
                            try {
                                MainActivity.finishAllActivity();
                            } catch (Exception e) {
                                Logs.e(TAG, "在Finish所有界面时发生错误 " + e.toString());
                            }
                            ZGApplication.context.startActivity(intent);
                            dialog.dismiss();
                        }).create();
            }
            dialog.setMessage(sMessage);
            // Dismissing first means a repeat call closes the shared dialog and reopens it with
            // the new message.
            dialog.dismiss();
            dialog.show();
        }, 0);
    }
}
