/*
 * Finds the root RelativeLayout inside the owning TitleLayout for titleLayoutLazy; that view takes
 * the bar's background color and the click handler that forwards to titleClickListener.
 */
package com.base.baselibrary.view.widget;

import android.widget.RelativeLayout;

import com.base.baselibrary.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RootFinder extends Lambda<RelativeLayout> implements Function0<RelativeLayout> {

    RootFinder(TitleLayout layout) {
        super(0);
        this.owner = layout;
    }

    @Override
    public final RelativeLayout invoke() {
        return (RelativeLayout) this.owner.findViewById(R.id.root);
    }

    final TitleLayout owner;
}
