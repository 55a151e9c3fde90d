/*
 * Stand-in for SmartRefreshLayout 2.x's OnRefreshListener (the registry serves that library only
 * in its old support-library build, which does not load next to AndroidX).
 */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
