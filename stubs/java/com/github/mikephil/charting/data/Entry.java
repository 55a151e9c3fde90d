/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: a point (x, y).
 */
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {

    private final float mX;

    public Entry(float x, float y) {
        super(y);
        mX = x;
    }

    public float getX() {
        return mX;
    }
}
