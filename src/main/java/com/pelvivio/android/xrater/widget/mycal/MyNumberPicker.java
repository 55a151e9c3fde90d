/*
 * NumberPicker that gives any EditText child a fixed text colour as the child is added through the
 * three overridden addView forms. Other children are left unchanged.
 */
package com.pelvivio.android.xrater.widget.mycal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void applyTextColor(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(Color.parseColor("#3FA2F0"));
        }
    }

    @Override
    public void addView(View child) {
        // The child is attached by the parent class first and only then recoloured.
        super.addView(child);
        applyTextColor(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyTextColor(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyTextColor(child);
    }
}
