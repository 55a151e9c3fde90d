package com.tencent.stat;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the Tencent MTA statistics SDK (an analytics service that can't be had here):
 * it takes the calls the app makes and reports nothing.
 */
public class StatService {

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        return true;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
