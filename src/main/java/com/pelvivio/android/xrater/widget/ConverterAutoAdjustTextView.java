package com.pelvivio.android.xrater.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The converter's amount text. The text size from the layout is the largest size; whenever the
 * text or the width changes, the size shrinks 1 px at a time (not below 10 sp) until the text
 * fits on one line within the padded width.
 */
public class ConverterAutoAdjustTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 10f;

    private Paint measurePaint;
    private float maxTextSize;
    private float minTextSize;

    public ConverterAutoAdjustTextView(Context context) {
        super(context);
        init();
    }

    public ConverterAutoAdjustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConverterAutoAdjustTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        measurePaint = new Paint();
        setMaxTextSize();
    }

    private void setMaxTextSize() {
        maxTextSize = getTextSize();
        minTextSize = Math.min(maxTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
    }

    /**
     * A size set in code becomes the new largest size.
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (measurePaint == null) return;
        setMaxTextSize();
        fitText(getText(), getWidth());
    }

    private void fitText(CharSequence text, int viewWidth) {
        // The super constructor sets the text before init() has run.
        if (measurePaint == null || text == null) return;
        int availableWidth = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (availableWidth <= 0) return;
        measurePaint.set(getPaint());
        float size = maxTextSize;
        measurePaint.setTextSize(size);
        String content = text.toString();
        while (size > minTextSize && measurePaint.measureText(content) > availableWidth) {
            size = Math.max(minTextSize, size - 1);
            measurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) fitText(getText(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(text, getWidth());
    }
}
