/*
 * Stand-in for SmartRefreshLayout 2.x's RefreshLayout (the registry serves that library only in
 * its old support-library build, which does not load next to AndroidX): the calls the app makes
 * on its pull-to-refresh layout.
 */
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Starts a refresh after the delay, as if the user had pulled; false if refreshing is off. */
    boolean autoRefresh(int delayed);

    RefreshLayout finishRefresh();
}
