/*
 * A no-argument function that TitleLayout's leftImageLazy runs on first access to find the
 * left_image child in its owner's inflated layout and cast it to ImageView.
 */
package com.base.baselibrary.view.widget;

import android.widget.ImageView;

import com.base.baselibrary.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeftImageFinder extends Lambda<ImageView> implements Function0<ImageView> {

    LeftImageFinder(TitleLayout layout) {
        super(0);
        this.owner = layout;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) this.owner.findViewById(R.id.left_image);
    }

    final TitleLayout owner;
}
