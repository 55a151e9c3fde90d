/*
 * Converts dp and sp to whole pixels with a context's display metrics (the application's when none
 * is passed) and reads the status bar height.
 */
package com.base.baselibrary.util;

import android.content.Context;
import android.util.TypedValue;

import com.base.baselibrary.App;

/**
 * dp and sp to pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return dp2px(App.getApp(), dp);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 2.75 is 4.125 px, giving 4.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform defines no status_bar_height dimension.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
