/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (no push server here): init registers
 * the device with an id derived from its Android id and the app's package, and sends the
 * registration broadcast to the app's receivers. The names are those JPush's intents carry.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static boolean debug;
    private static String registrationId;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        registrationId = id(context);
        if (debug) Log.d("JPush", "registered: " + registrationId);
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    /** "" until init has registered, as JPush answers before registration */
    public static String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    private static String id(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((androidId + "/" + context.getPackageName()).getBytes())
                .toString().replace("-", "").substring(0, 19);
    }
}
