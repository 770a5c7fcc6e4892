package bus.cydavo.systech.com.gj.Model.Utils;

import android.util.Log;

import bus.cydavo.systech.com.gj.BuildConfig;

/**
 * Debug logger over android.util.Log, silent unless BuildConfig.LOG_DEBUG is set. l1 to l3 are the
 * extra levels LineInfoActivity uses; they log at debug level.
 */
public class Logs {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void l1(String tag, String msg) {
        d(tag, msg);
    }

    public static void l2(String tag, String msg) {
        d(tag, msg);
    }

    public static void l3(String tag, String msg) {
        d(tag, msg);
    }
}
