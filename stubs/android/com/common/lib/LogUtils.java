/*
 * Stand-in for the logger of the outside module com.common.lib, which is not served anywhere:
 * the members the app calls, written over android.util.Log.
 */
package com.common.lib;

import android.util.Log;

public class LogUtils {
    public static boolean DEBUG = false;
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        if (DEBUG) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (DEBUG) Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        if (DEBUG) Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
