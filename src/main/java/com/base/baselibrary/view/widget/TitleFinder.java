/*
 * Looks up the title TextView of the owning TitleLayout for titleViewLazy; init sets its text,
 * color and size from attributes and always makes it visible.
 */
package com.base.baselibrary.view.widget;

import android.widget.TextView;

import com.base.baselibrary.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitleFinder extends Lambda<TextView> implements Function0<TextView> {

    TitleFinder(TitleLayout layout) {
        super(0);
        this.owner = layout;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.owner.findViewById(R.id.title);
    }

    final TitleLayout owner;
}
