/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: a y axis, its labels
 * outside or inside the content.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /** The room labels outside the content take beside it. */
    public float getRequiredWidth(Paint paint, float min, float max) {
        if (!mEnabled || mPosition == YAxisLabelPosition.INSIDE_CHART) {
            return 0;
        }
        float width = 0;
        for (float value : labelValues(min, max)) {
            width = Math.max(width, paint.measureText(label(value)));
        }
        return width + paint.getTextSize() / 2;
    }

    /** Draws the axis on content's left or right edge for values min..max mapped onto its height. */
    public void draw(Canvas canvas, Paint paint, RectF content, float min, float max, boolean left) {
        if (!mEnabled) {
            return;
        }
        float lineX = left ? content.left : content.right;
        float gap = paint.getTextSize() / 4;
        boolean inside = mPosition == YAxisLabelPosition.INSIDE_CHART;
        paint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float textX = left == inside ? lineX + gap : lineX - gap;
        for (float value : labelValues(min, max)) {
            float y = content.bottom - (value - min) / (max - min) * content.height();
            if (mDrawGridLines) {
                paint.setColor(LINE_COLOR);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(mTextColor);
            canvas.drawText(label(value), textX, inside ? y - gap : y + paint.getTextSize() / 3, paint);
        }
        if (mDrawAxisLine) {
            paint.setColor(LINE_COLOR);
            canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        }
    }
}
