package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly's crash reporting (a service whose served SDK can't run under the
 * host here): it takes the app's start-up call and reports nothing.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
