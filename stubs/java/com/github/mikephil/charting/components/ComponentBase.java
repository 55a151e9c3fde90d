/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: what every chart part
 * has.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
