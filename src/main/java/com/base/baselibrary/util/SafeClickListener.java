package com.base.baselibrary.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Passes a click on unless it comes within the interval of the last one passed on.
 */
public final class SafeClickListener implements View.OnClickListener {

    private final long interval;
    private final Function1<? super View, Unit> onSafeClick;
    private long lastClickTime;

    /**
     * Kotlin's default-argument form: with bit 1 of the mask set, the interval is the default
     * 500 ms.
     */
    public SafeClickListener(long interval, Function1<? super View, Unit> onSafeClick, int mask, DefaultConstructorMarker marker) {
        this.interval = (mask & 1) != 0 ? 500 : interval;
        this.onSafeClick = onSafeClick;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onSafeClick.invoke(v);
    }
}
