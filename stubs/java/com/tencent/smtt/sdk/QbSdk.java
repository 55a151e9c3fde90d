package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for the Tencent X5 browser engine's start-up (an engine that is downloaded at run time
 * and can't be had here): no X5 core ever loads, so the system WebView is used.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
