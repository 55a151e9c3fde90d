/*
 * A no-argument function that TitleLayout's leftLayoutLazy runs once, on first access, to look up
 * left_layout as a LinearLayout; the left click handler is attached to that view.
 */
package com.base.baselibrary.view.widget;

import android.widget.LinearLayout;

import com.base.baselibrary.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeftLayoutFinder extends Lambda<LinearLayout> implements Function0<LinearLayout> {
    LeftLayoutFinder(TitleLayout layout) {
        super(0);
        this.owner = layout;
    }

    @Override
    public final LinearLayout invoke() {
        return (LinearLayout) this.owner.findViewById(R.id.left_layout);
    }

    final TitleLayout owner;
}
