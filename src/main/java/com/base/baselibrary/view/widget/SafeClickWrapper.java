/*
 * A one-argument function that passes the clicked view to the wrapped onSafeClick callback and
 * returns Unit; TitleLayout hands it to SafeClickListener in place of the bare callback.
 */
package com.base.baselibrary.view.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SafeClickWrapper extends Lambda<Unit> implements Function1<View, Unit>{

    SafeClickWrapper(Function1 onSafeClick) {
        super(1);
        this.onSafeClick = onSafeClick;
    }

    public Unit invoke(View view) {
        this.onSafeClick.invoke(view);
        return Unit.INSTANCE;
    }

    final Function1 onSafeClick;

}
