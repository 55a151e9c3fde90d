/*
 * Stand-in for SmartRefreshLayout 2.x (the registry serves that library only in its old
 * support-library build, which does not load next to AndroidX). Pull to refresh is AndroidX's
 * SwipeRefreshLayout: the content view from the layout file is moved into one, whose spinner is
 * the refresh header. There is no load-more.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final SwipeRefreshLayout mSwipe;
    private OnRefreshListener mListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new SwipeRefreshLayout(context);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
        addView(mSwipe, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first view the layout file put here besides the spinner container is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mSwipe) {
                removeViewAt(i);
                mSwipe.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            }
        }
    }

    private void notifyRefresh() {
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        // The SwipeRefreshLayout spinner is the header.
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mSwipe.setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // There is no load-more to turn on or off.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (!mSwipe.isEnabled()) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipe.setRefreshing(true);
                notifyRefresh();
            }
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mSwipe.setRefreshing(false);
        return this;
    }
}
