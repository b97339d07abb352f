/*
 * Sends debug and error messages to android.util.Log under the one tag in TAG, so a single logcat
 * filter shows them all.
 */
package com.huyanh.base.utils;

/**
 * Logs under one tag.
 */
public class Log {
    private static final String TAG = "HuyAnh";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
