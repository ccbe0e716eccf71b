package com.zalvitro.qds.ridingstation.utils;

import android.util.Log;

/**
 * Log wrappers. A null message (e.g. an exception without one) is logged as "null".
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
