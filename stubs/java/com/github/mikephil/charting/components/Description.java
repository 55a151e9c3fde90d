/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: the corner text,
 * drawn at the bottom right when it isn't empty.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Description extends ComponentBase {

    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public void draw(Canvas canvas, Paint paint, float right, float bottom) {
        if (!mEnabled || mText == null || mText.isEmpty()) {
            return;
        }
        paint.setColor(mTextColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mText, right, bottom - paint.descent(), paint);
    }
}
