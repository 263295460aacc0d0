package com.miroza.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log: plain, debug and error lines under one tag.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
