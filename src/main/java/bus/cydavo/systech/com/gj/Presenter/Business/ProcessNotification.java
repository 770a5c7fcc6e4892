/*
 * Turns a push-notification bundle into a screen launch. dealBroadcast reads the JSON extras
 * string from the bundle and picks a handler by its "type" field. Each handler starts the matching
 * activity from the given context, and handlers that need more than the type parse the same extras
 * string again themselves. Launches add FLAG_ACTIVITY_NEW_TASK because the context passed in need
 * not be an activity. Parse and lookup failures are caught and logged instead of being thrown to
 * the caller.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bus.cydavo.systech.com.gj.Model.Bean.Broadcast.BLostThings;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.View.Activity.FaceOneActivity;
import bus.cydavo.systech.com.gj.View.Activity.LostFoundActivity;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.ProgressTwoActivity;
import bus.cydavo.systech.com.gj.View.Activity.RechargeSuccessActivity;

import com.google.gson.Gson;

import java.util.Map;

public class ProcessNotification {

    private static String TAG = ProcessNotification.class.getSimpleName();

    /**
     * Entry point for a received notification. The bundle must carry the push extras under
     * "cn.jpush.android.EXTRA" as a JSON object; the title and message keys are read only for
     * logging.
     */
    public static void dealBroadcast(Context context, Bundle bundle){
        try {
            Logs.d(TAG,"开始处理通知消息");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            // Parsing into a raw Map lets Gson pick the value types, so JSON numbers or booleans
            // arrive as non-String objects; only "type" is read here. If the extras string is
            // null, Gson returns null and the next use throws, which the catch below logs.
            Map<String,String> message = gson.fromJson(extras,Map.class);
            Logs.d(TAG,"Extra:"+gson.toJson(message));
            Logs.d(TAG,"Title:"+bundle.getString("cn.jpush.android.TITLE"));
            Logs.d(TAG,"Content:"+bundle.getString("cn.jpush.android.MESSAGE"));
            // The string switch is exact and case-sensitive, so a type not listed matches no case
            // and nothing happens. A missing "type" yields null, and switching on null throws
            // NullPointerException, which lands in the catch below.
            switch (message.get("type")){
                case "qrCodeConsumeSuccess":
                    qrConsume(context,bundle);
                    break;
                case "recharge":
                    break;
                case "refund":
                    refundStatus(context,bundle);
                    break;
                case "loginException":
                    loginException(context,bundle);
                    break;
                case "itemFoun":
                    lostThings(context,bundle);
                    break;
                case "itemReceive":
                    lostReceived(context);
                    break;
                case "faceImageException":
                    faceException(context);
                    break;
            }

        }catch (Exception e){
            // Any failure in dispatch, or in a handler that does not catch its own, ends here, so
            // a malformed notification never propagates to the caller.
            Logs.e(TAG,"在处理通知时发生错误 "+e.toString());
            e.printStackTrace();
        }
    }



    /**
     * Builds the receipt screen from the extras fields orderNo, tradeAmount, tradeTime and
     * tradeSource, with the status fixed to the success string. Keys absent from the JSON become
     * null extras.
     */
    private static void rechargeSuccess(Context context, Bundle bundle) {
        try {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            Map<String, String> message = gson.fromJson(extras, Map.class);
            Intent intent = new Intent(context, RechargeSuccessActivity.class);
            intent.putExtra("orderNum", message.get("orderNo"));
            intent.putExtra("orderAmount", message.get("tradeAmount"));
            intent.putExtra("orderStatus", "成功");
            intent.putExtra("orderTime", message.get("tradeTime"));
            intent.putExtra("payMethod", message.get("tradeSource"));
            // CLEAR_TOP finishes any activities above an existing instance of the target in its
            // task, so the target ends up on top without the screens that were above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }catch (Exception e){
            Logs.e(TAG,"在处理充值成功通知栏消息点击事件时出错 "+ e.toString());
            e.printStackTrace();
        }
    }

    private static void qrConsume(Context context, Bundle bundle) {
    }

    private static void refundStatus(Context context, Bundle bundle) {
    }

    private static void loginException(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Unlike the map parse in dealBroadcast, the extras are bound to BLostThings, so the item id
     * comes from its getter.
     */
    private static void lostThings(Context context, Bundle bundle) {
        try {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            BLostThings message = gson.fromJson(extras, BLostThings.class);
            Intent intent = new Intent(context, LostFoundActivity.class);
            // LostFoundActivity reads the item id under "order", as LostAdapter puts it.
            intent.putExtra("order", message.getItemId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }catch (Exception e){
            // Failures are only logged here, so dealBroadcast's own catch never sees them.
            Logs.e(TAG,"在处理失物招领已找到通知栏点击事件时出错  "+ e.toString());
        }
    }

    private static void lostReceived(Context context) {
        try {
            Intent intent = new Intent(context, ProgressTwoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }catch (Exception e){
            Logs.e(TAG,"在处理失物招领已领取通知栏点击事件时出错  "+ e.toString());
        }
    }

    private static void faceException(Context context) {
        // The face-capture screen opens only when InfoSP reports a logged-in user and a face-pay
        // status of exactly "0"; in every other case the notification does nothing. This launch
        // sets NEW_TASK without CLEAR_TOP.
        if(InfoSP.getLoginState(context) && InfoSP.getFacePayStatus(context).equals("0")){
            Intent intent = new Intent(context, FaceOneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
