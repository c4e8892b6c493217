package com.obrerex.hair.base.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; the one-argument forms log under a shared tag.
 */
public class LogUtils {

    private static final String TAG = "Hair";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
