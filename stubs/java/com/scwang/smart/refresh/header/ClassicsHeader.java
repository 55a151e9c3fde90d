/*
 * Stand-in for SmartRefreshLayout 2.x's ClassicsHeader (the registry serves that library only in
 * its old support-library build, which does not load next to AndroidX). The stand-in layout shows
 * its pull spinner itself, so this header only has to be handed over.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class ClassicsHeader extends View implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
