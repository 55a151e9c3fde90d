/*
 * Stand-in for SmartRefreshLayout 2.x's RefreshHeader (the registry serves that library only in
 * its old support-library build, which does not load next to AndroidX): the type of the header
 * handed to the layout.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
}
