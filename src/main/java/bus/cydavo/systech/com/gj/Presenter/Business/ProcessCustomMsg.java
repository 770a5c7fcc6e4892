/*
 * Handles custom push messages. process reads the JSON in the bundle's "cn.jpush.android.EXTRA"
 * entry, takes its "type" and dispatches to a handler method. Login-exception messages show the
 * LoginErrService dialog. Face-image exceptions reset the face-pay status and offer re-capture in
 * a cached dialog, and QR code consumption refreshes the wallet through WalletBusiness. The login
 * and face handlers first check InfoSP.getLoginState, so a logged-out user sees neither dialog.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.FaceOneActivity;
import bus.cydavo.systech.com.gj.View.Activity.RechargeSuccessActivity;

import com.google.gson.Gson;

import java.util.Map;

/**
 *  自定义消息的分类解析
 */
public class ProcessCustomMsg {
    private static String TAG = ProcessCustomMsg.class.getSimpleName();
    /**
     * One dialog is shared by all calls; it is built with the first Context passed to
     * showLogoutDia and reused afterwards.
     */
    private static Dialog dialog;

    /**
     * Receives WalletBusiness results and does nothing with them. new Handler() binds to the
     * looper of the thread that loads this class, so that thread must have a Looper.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public static void process(Context context,Bundle bundle) {
        try {
            Logs.d(TAG,"收到一条自定义消息");
            String extraStr = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            // Any failure below is caught and logged: missing extras, malformed JSON, or a null or
            // non-string "type" reaching the switch. Unknown types fall through with no effect.
            Map map = gson.fromJson(extraStr, Map.class);
            String type = (String) map.get("type");
            String content = (String) map.get("content");
            Logs.d(TAG, "Extra:" + gson.toJson(map));
            switch (type) {
                case "refund":          // 退款到账成功
                    refundStatus(context, bundle);
                    break;
                case "loginException":  // 当前账号在其他手机已经登录
                    loginException(context, bundle,content);
                    break;
                case "itemFoun":        // 失物招领 拾获
                    lostThings(context, bundle);
                    break;
                case "itemReceive":     // 失物招领 认领
                    lostThings(context, bundle);
                    break;
                case "recharge":        // 充值
                    break;
                case "qrCodeConsumeSuccess":
                    qrConsume(context, bundle);
                    break;
                case "faceImageException":
                    faceException(context);
                    break;
            }
        } catch (Exception e) {
            Logs.e(TAG, "在处理自定义消息时发生错误 " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     *  充值成功
     */
    private static void rechargeSuccess(Context context, Bundle bundle) {
        try {
            String extraStr = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            Map map = gson.fromJson(extraStr, Map.class);
            Logs.d(TAG, "rechargeSuccess map:" + gson.toJson(map));
            /* 启动充值成功界面 */
            Intent intent = new Intent(context, RechargeSuccessActivity.class);
            // Each field is cast to String; a JSON number comes out of Gson's untyped map as a
            // Double, so the cast would throw and the catch below would log it.
            intent.putExtra("orderNum", (String) map.get("orderNo"));
            intent.putExtra("orderAmount", (String) map.get("tradeAmount"));
            intent.putExtra("orderStatus", "成功");
            intent.putExtra("orderTime", (String) map.get("tradeTime"));
            intent.putExtra("payMethod", (String) map.get("tradeSource"));
            // NEW_TASK is required to start an activity from a non-Activity context; CLEAR_TOP
            // closes any activities above an existing instance of the success screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logs.e(TAG, "在处理充值成功自定义消息时出错 " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     *  乘车码消费 更新余额
     */
    private static void qrConsume(Context context, Bundle bundle) {
        // The result goes to the static handler, which ignores it.
        WalletBusiness.getMyWallet(context,handler);
    }

    /**
     *  其他设备登录
     */
    private static void loginException(Context context, Bundle bundle, String tip){
        if (InfoSP.getLoginState(context)){
            LoginErrService.showDia(tip);
        }else {
            Logs.d(TAG, "未登录  不展示登录异常弹窗");
        }
    }

    /**
     * 失物招领
     */
    private static void lostThings(Context context, Bundle bundle){
    }

    /**
     * 退款进度
     */
    private static void refundStatus(Context context, Bundle bundle){
    }

    private static void faceException(Context context){
        if (InfoSP.getLoginState(context)){
            // The face-pay status is cleared to "0" before the dialog asks for a new capture.
            InfoSP.setFacePayStatus(context,"0");
            showLogoutDia(context);
        }
    }

    private static void showLogoutDia(Context context){
        if (dialog == null){
            dialog = new Dialog(context, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            TextView cancel = window.findViewById(R.id.tt_cancel);
            TextView confirm = window.findViewById(R.id.tt_confirm);
            TextView hint = window.findViewById(R.id.tt_hint);
            hint.setText("您的人脸照片采集不佳，是否重新采集");
            cancel.setOnClickListener(view -> {
                dialog.dismiss();
            });
            confirm.setOnClickListener(view -> {
                // NEW_TASK lets this start from a non-Activity context.
                context.startActivity(new Intent(context, FaceOneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                dialog.dismiss();
            });
        }
        // Dismissing before showing re-displays the cached dialog whether or not it is already
        // visible.
        dialog.dismiss();
        dialog.show();
    }

}
