/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: what both axes have:
 * where the labels go and how they read.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    protected static final int LINE_COLOR = Color.LTGRAY;

    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private int mLabelCount = 6;
    private IAxisValueFormatter mValueFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * The label values between min and max: about labelCount of them, evenly spaced; with
     * granularity on, the spacing is a multiple of the granularity and the values fall on it.
     */
    protected float[] labelValues(float min, float max) {
        float step = (max - min) / Math.max(mLabelCount - 1, 1);
        float first = min;
        if (mGranularityEnabled && mGranularity > 0) {
            step = (float) Math.ceil(step / mGranularity) * mGranularity;
            first = (float) Math.ceil(min / step) * step;
        }
        if (step <= 0) {
            return new float[] {min};
        }
        float[] values = new float[(int) Math.floor((max - first) / step + 1e-4) + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = first + i * step;
        }
        return values;
    }

    protected String label(float value) {
        return mValueFormatter != null
                ? mValueFormatter.getFormattedValue(value, this) : new DecimalFormat("0.####").format(value);
    }
}
