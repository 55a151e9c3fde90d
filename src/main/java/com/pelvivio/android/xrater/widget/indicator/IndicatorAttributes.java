/*
 * Holds indicator settings read from XML. -1 sizes and 0 resources mean "not set", and
 * BaseCircleIndicator.applyAttributes replaces them with defaults.
 */
package com.pelvivio.android.xrater.widget.indicator;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.pelvivio.android.xrater.R;

public class IndicatorAttributes {
    int itemMargin = -1;
    int itemWidth = -1;
    int itemHeight = -1;

    int selectedAnimatorRes = R.animator.scale_with_alpha;
    int unselectedAnimatorRes = 0;

    int selectedDrawableRes = R.drawable.white_radius;
    /**
     * Left at 0 unless set, which makes applyAttributes reuse the selected drawable.
     */
    int unselectedDrawableRes;

    int orientation;
    int gravity;

    IndicatorAttributes() {
        orientation = LinearLayout.HORIZONTAL;
        gravity = Gravity.CENTER;
    }
}
