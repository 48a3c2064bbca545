package com.selvalor.other.jpush;

import android.util.Log;

/**
 * The push code's log, under one tag.
 */
public class JLogger {
    private static final String TAG = "JPush";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
