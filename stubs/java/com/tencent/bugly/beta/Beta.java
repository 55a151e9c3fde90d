package com.tencent.bugly.beta;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent Bugly's upgrade service (Beta): it keeps the settings the app gives it; the
 * service that would check for and offer new versions is not rebuilt.
 */
public class Beta {

    public static boolean autoInit = true;
    public static boolean showInterruptedStrategy;
    public static long initDelay;
    public static final List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static void init(Context context, boolean isDebug) {
    }
}
