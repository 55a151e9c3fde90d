/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: the chart view. It
 * draws each data set's entries as a line scaled into the view, its axes and labels; a tap
 * highlights the entry nearest in x and shows the marker there. It has no drag or zoom.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * This stub extends View. The library's LineChart is a ViewGroup through its Chart base class.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription;
    private MarkerView mMarker;
    private LineData mData;
    private Highlight mHighlight;
    private boolean mDrawGridBackground;
    private float mExtraBottomOffset;
    /** The share of each data set drawn, from 0 to 1 while animateX runs. */
    private float mPhaseX = 1f;
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /** The content area and value ranges of the last layout of the data (see computeBounds). */
    private final RectF mContent = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10 * mDensity);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Extra room below the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    // This plain chart has no drag, zoom or double-tap zoom: these settings are taken and unused.

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Draws the data sets from left to right over the given time. */
    public void animateX(int durationMillis) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /** Sets the value ranges and content area; false when there is nothing to draw. */
    private boolean computeBounds() {
        if (mData == null) {
            return false;
        }
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMin > mXMax) {
            return false;
        }
        if (mXMax == mXMin) {
            mXMax = mXMin + 1;
        }
        if (mYMax == mYMin) {
            mYMin -= 1;
            mYMax += 1;
        }
        float margin = 8 * mDensity;
        float xAxisHeight = mXAxis.getRequiredHeight(mPaint);
        mContent.set(getPaddingLeft() + margin + mAxisLeft.getRequiredWidth(mPaint, mYMin, mYMax),
                getPaddingTop() + margin + (mXAxis.isAtTop() ? xAxisHeight : 0),
                getWidth() - getPaddingRight() - margin - mAxisRight.getRequiredWidth(mPaint, mYMin, mYMax),
                getHeight() - getPaddingBottom() - margin - mExtraBottomOffset * mDensity
                        - (mXAxis.isAtTop() ? 0 : xAxisHeight));
        return mContent.width() > 0 && mContent.height() > 0;
    }

    private float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeBounds()) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mXAxis.draw(canvas, mPaint, mContent, mXMin, mXMax);
        mAxisLeft.draw(canvas, mPaint, mContent, mYMin, mYMax, true);
        mAxisRight.draw(canvas, mPaint, mContent, mYMin, mYMax, false);
        List<LineDataSet> sets = mData.getDataSets();
        for (LineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        if (mHighlight != null && mHighlight.getDataSetIndex() < sets.size()) {
            float x = toPixelX(mHighlight.getX());
            float y = toPixelY(mHighlight.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            // The highlight lines take the line's own colour here. The library draws them in the
            // data set's highlight colour.
            mPaint.setColor(sets.get(mHighlight.getDataSetIndex()).getColor());
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            if (sets.get(mHighlight.getDataSetIndex()).isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (mMarker != null) {
                mMarker.draw(canvas, x, y);
            }
        }
        if (mDescription != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mDescription.draw(canvas, mPaint, getWidth() - getPaddingRight() - 8 * mDensity,
                    getHeight() - getPaddingBottom() - 8 * mDensity);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        int shown = (int) Math.ceil(entries.size() * mPhaseX);
        if (shown == 0) {
            return;
        }
        Path line = new Path();
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < shown; i++) {
            float x = toPixelX(entries.get(i).getX());
            float y = toPixelY(entries.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // The control points sit halfway between neighbouring entries, at each end's
                // height. The library's cubic mode places them by the data set's cubic intensity.
                float middle = (lastX + x) / 2;
                line.cubicTo(middle, lastY, middle, y, x, y);
            } else {
                line.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(lastX, mContent.bottom);
            fill.lineTo(toPixelX(entries.get(0).getX()), mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            // The fill uses the line's colour at a fixed alpha of 0x40. The library fills with the
            // data set's own fill colour and fill alpha.
            mPaint.setAlpha(0x40);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.5f * mDensity);
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < shown; i++) {
            float x = toPixelX(entries.get(i).getX());
            float y = toPixelY(entries.get(i).getY());
            if (set.isDrawCirclesEnabled()) {
                canvas.drawCircle(x, y, 3 * mDensity, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(new DecimalFormat("0.####").format(entries.get(i).getY()), x,
                        y - 5 * mDensity, mPaint);
            }
        }
    }

    /** A tap (on lifting the finger) highlights the entry nearest in x and refreshes the marker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!computeBounds()) {
            return false;
        }
        // Each tap sets a new highlight and nothing here clears it. In the library, tapping the
        // highlighted entry again removes the highlight.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = mXMin + (event.getX() - mContent.left) / mContent.width() * (mXMax - mXMin);
            Entry nearest = null;
            int nearestSet = 0;
            List<LineDataSet> sets = mData.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (Entry e : sets.get(s).getEntries()) {
                    if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            mHighlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (mMarker != null) {
                mMarker.refreshContent(nearest, mHighlight);
            }
            invalidate();
        }
        return true;
    }
}
