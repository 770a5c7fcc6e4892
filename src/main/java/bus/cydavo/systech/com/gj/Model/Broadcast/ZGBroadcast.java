/*
 * Receives push broadcasts and routes them by action string. Custom messages go to
 * ProcessCustomMsg and opened notifications go to ProcessNotification, each handed the context and
 * the intent's extras. Registration and received-notification actions are only logged, and unknown
 * actions fall through to a log line.
 */
package bus.cydavo.systech.com.gj.Model.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import bus.cydavo.systech.com.gj.Presenter.Business.ProcessCustomMsg;
import bus.cydavo.systech.com.gj.Presenter.Business.ProcessNotification;

public class ZGBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle is passed unchanged to the handlers below, so they read their payload
        // keys directly from it.
        Bundle bundle = intent.getExtras();
        Log.d("Constraints", "onReceive - " + intent.getAction());

        // Actions are matched by exact string equality, with the constant on the left so a null
        // action simply matches nothing and reaches the final else.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d("Constraints", "[MyReceiver] 接收 Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("Constraints", "收到了极光推送的自定义消息");
            // Only this branch and the notification-opened branch do work beyond logging.
            ProcessCustomMsg.process(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("Constraints", "收到了通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("Constraints", "用户点击打开了通知");
            ProcessNotification.dealBroadcast(context, bundle);
        } else {
            Log.d("Constraints", "Unhandled intent - " + intent.getAction());
        }
    }
}
