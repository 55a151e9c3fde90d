/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: the x axis, its
 * labels below (or above) the content.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mLabelRotationAngle;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public boolean isAtTop() {
        return mPosition == XAxisPosition.TOP;
    }

    /** The room the labels take at the top or bottom of the chart. */
    public float getRequiredHeight(Paint paint) {
        return mEnabled ? paint.getTextSize() * 2 : 0;
    }

    /** Draws the axis for values min..max mapped onto content's width. */
    public void draw(Canvas canvas, Paint paint, RectF content, float min, float max) {
        if (!mEnabled) {
            return;
        }
        float lineY = isAtTop() ? content.top : content.bottom;
        float textY = isAtTop() ? lineY - paint.getTextSize() / 2 : lineY + paint.getTextSize() * 1.3f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (float value : labelValues(min, max)) {
            float x = content.left + (value - min) / (max - min) * content.width();
            if (mDrawGridLines) {
                paint.setColor(LINE_COLOR);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            paint.setColor(mTextColor);
            canvas.save();
            canvas.rotate(mLabelRotationAngle, x, textY);
            canvas.drawText(label(value), x, textY, paint);
            canvas.restore();
        }
        if (mDrawAxisLine) {
            paint.setColor(LINE_COLOR);
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
    }
}
