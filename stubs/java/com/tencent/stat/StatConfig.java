package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for the Tencent MTA statistics SDK's settings: it takes the app's settings and, as
 * nothing is reported, needs none of them.
 */
public class StatConfig {

    public static void setDebugEnable(boolean enable) {
    }

    public static void setInstallChannel(Context context, String channel) {
    }
}
