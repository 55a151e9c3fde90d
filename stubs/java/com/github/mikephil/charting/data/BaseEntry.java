/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: a y value with an
 * optional data object.
 */
package com.github.mikephil.charting.data;

public class BaseEntry {

    private final float mY;
    private Object mData;

    public BaseEntry(float y) {
        mY = y;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }
}
