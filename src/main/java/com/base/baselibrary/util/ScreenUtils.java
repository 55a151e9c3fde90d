package com.base.baselibrary.util;

import com.base.baselibrary.App;

public final class ScreenUtils {

    private static float density;

    private ScreenUtils() {
    }

    /**
     * Reads the screen density of the application; must run before dp2px.
     */
    public static void init() {
        density = App.getApp().getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
