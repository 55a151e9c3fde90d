/*
 * Keeps text fitting its width by lowering the text size in 3 px steps. It starts from the size
 * the view had when built and stops at a 10 px floor. It rescales whenever the text changes or the
 * view's width changes.
 */
package com.pelvivio.android.xrater.widget.mycal;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import skin.support.widget.SkinCompatTextView;

public class AutoScaleTextView extends SkinCompatTextView {
    /**
     * A copy of the view's paint, used only for measuring trial sizes so the displayed paint is
     * left alone until the final size is chosen.
     */
    private Paint measurePaint;
    private float maxTextSize;
    private float minTextSize;
    private static float minTextSizeLimit = 10.0f;
    private static float defaultTextSize = 20.0f;


    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutoScale();
    }

    private void autoScaleText(String text, int viewWidth)
    {
        // 设定文本与控件之间的空间
        if(viewWidth>0)
        {
            // Example: with maxTextSize 40 and 300 px available, a width of 120 gives 360 > 300,
            // so the loop tries 37. It keeps stepping down until measured width × 3 fits or the
            // size reaches minTextSize.
            int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();

            // 使用最大字体进行测量
            float trySize = maxTextSize;
            measurePaint.setTextSize(trySize);
            while (trySize > minTextSize)
            {
                // 估算使用字体时的文本长度，3为一个宽限值
                if(measurePaint.measureText(text)*3 > availableWidth) {
                    trySize -= 3;
                    // Clamps at the floor rather than going below it, so the result is never under
                    // minTextSize.
                    if (trySize <= minTextSize) {
                        trySize = minTextSize;
                        break;
                    }
                    measurePaint.setTextSize(trySize);
                }else{
                    break;
                }
            }
            // 必要的系统调用
            // trySize is in pixels, as getTextSize gives it.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    private void initAutoScale()
    {
        this.measurePaint = new Paint();
        this.measurePaint.set(this.getPaint());

        // Retrieve the original size as the max size
        this.maxTextSize = this.getTextSize();
        if(this.maxTextSize<=minTextSizeLimit)
            this.maxTextSize = defaultTextSize;
        this.minTextSize = minTextSizeLimit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Only width changes rescale; a height-only change leaves the size alone.
        if (w != oldw)
            this.autoScaleText(this.getText().toString(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout getWidth() is 0, which autoScaleText ignores, so scaling waits for
        // onSizeChanged.
        this.autoScaleText(text.toString(), this.getWidth());
    }
}
