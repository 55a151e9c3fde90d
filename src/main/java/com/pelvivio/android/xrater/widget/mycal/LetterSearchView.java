/*
 * Draws a vertical strip of letters at the right edge of the display, starting a quarter of the
 * way down the screen. onDraw also records a hit rectangle for each letter, and the touch handling
 * reads those rectangles. A touch must land on a letter to start tracking; after that only the
 * finger's height picks the letter. The listener hears each new letter. Positions come from the
 * display size rather than the view's own size, so the layout lines up only when the view spans
 * the screen.
 */
package com.pelvivio.android.xrater.widget.mycal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.base.baselibrary.util.DensityUtils;
import com.base.baselibrary.util.Logger;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.utils.AppConst;

import java.util.ArrayList;
import java.util.List;

public class LetterSearchView extends View {
    private char[] letters;
    Paint textPaint;
    /**
     * Filled only during onDraw, so hit tests before the first draw find nothing.
     */
    List<RectF> letterBounds = new ArrayList<>(27);
    /**
     * True from a down event that hit a letter until the next up event; it is also the value
     * onTouchEvent returns.
     */
    private boolean touching = false;
    private int currentIndex = -1;
    private OnLetterSelectedListener selectionListener;

    public LetterSearchView(Context context) {
        super(context);
        initView();
    }

    public LetterSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {

        letters = AppConst.LETTERS;
        textPaint = new Paint();
        textPaint.setColor(skin.support.content.res.SkinCompatResources.getColor(getContext(), R.color.coffee_black));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.dp2px(getContext(), 12.0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One line per letter: the distance from ascent to descent of the text paint.
        float lineHeight = textPaint.descent() - textPaint.ascent();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int startY = dm.heightPixels / 4;

        int textPadding = DensityUtils.dp2px(12.0f);

        // The hit strip starts two paddings in from the right edge; with a 36 px padding on a 1080
        // px screen it spans x 1008 to 1080.
        int leftPadding = dm.widthPixels - (textPadding * 2);
        letterBounds.clear();

        for (int i = 0; i < letters.length; ++i) {

            char word = letters[i];
            float wordWidth = textPaint.measureText(String.valueOf(word));
            Logger.log("word=" + word + ",wordWidth=" + wordWidth);

            float wordY = i * lineHeight + startY;
            // This simplifies to widthPixels - textPadding - wordWidth/2, which centres every
            // letter on a line one padding in from the right edge.
            float wordX = dm.widthPixels - wordWidth - (textPadding - (wordWidth / 2));
            canvas.drawText(String.valueOf(word), wordX, wordY, textPaint);

            // Each rectangle spans one line above the letter's baseline, so neighbouring
            // rectangles share an edge.
            RectF background = new RectF(leftPadding, wordY - lineHeight, dm.widthPixels, wordY);
            letterBounds.add(background);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log("onTouchEvent x=" + event.getX() + ",y=" + event.getY() + ",action=" + event.getAction());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int index = findLetterIndex(event.getX(), event.getY());
                if (index != -1) {
                    touching = true;
                    // A down event that misses every letter leaves touching false; the method then
                    // returns false, and Android sends no further events of that gesture to this
                    // view.
                    if (null != selectionListener) selectionListener.onLetterSelected(letters[index]);
                }
                currentIndex = index;
                break;
            }
            case MotionEvent.ACTION_UP: {
                touching = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (!touching) break;
                // Only Y is checked while moving, so the finger may drift sideways off the strip
                // and still change letters.
                int index = findLetterIndexByY(event.getY());
                if (null != selectionListener && index != -1 && index != currentIndex) {
                    selectionListener.onLetterSelected(letters[index]);
                }
                // Stores -1 when the finger is between or beyond letters, so coming back to the
                // same letter reports it again.
                currentIndex = index;
                break;
            }

        }
        return touching;
    }

    public void setWords(char[] words){
        // The new letters are drawn and hit-tested from the next onDraw.
        this.letters = words;
    }

    public LetterSearchView setOnLetterSelectedListener(OnLetterSelectedListener listener) {

        selectionListener = listener;
        return this;
    }

    /**
     * Edges are inclusive and shared by neighbours, so a point on a boundary gives the earlier
     * letter.
     */
    public int findLetterIndex(float x, float y) {

        for (int i = 0; i < letterBounds.size(); ++i) {
            RectF bounds = letterBounds.get(i);
            if (bounds.left <= x && bounds.right >= x
                    && bounds.top <= y && bounds.bottom >= y) {
                return i;
            }
        }
        return -1;
    }

    public int findLetterIndexByY(float y) {
        for (int i = 0; i < letterBounds.size(); ++i) {
            RectF bounds = letterBounds.get(i);
            if (bounds.top <= y && bounds.bottom >= y) {
                return i;
            }
        }
        return -1;
    }


    public interface OnLetterSelectedListener {
        void onLetterSelected(char letter);
    }
}
