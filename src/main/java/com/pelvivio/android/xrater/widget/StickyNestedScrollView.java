package com.pelvivio.android.xrater.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The quotes screen's scroll container (quotes_scroll). Callers only use what NestedScrollView
 * already offers (scroll listener, background, scrollTo), so this adds nothing to it.
 */
public class StickyNestedScrollView extends NestedScrollView {

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
