package com.base.baselibrary.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log output under one tag. log takes either a message or a tag and a message.
 */
public final class Logger {

    private static final String TAG = "xrater";

    private Logger() {
    }

    public static void log(Object... messages) {
        if (messages.length == 2) {
            Log.i(String.valueOf(messages[0]), String.valueOf(messages[1]));
        } else {
            Log.i(TAG, TextUtils.join(" ", messages));
        }
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
