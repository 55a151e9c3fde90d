/*
 * Holds the cache directory path, resolved once via PathUtils at class load.
 */
package com.pelvivio.android.xrater.common;

import com.base.baselibrary.App;
import com.base.baselibrary.util.PathUtils;

public final class AppPaths {
    public static final String cacheDir = PathUtils.getCacheDir(App.getApp());

    private AppPaths() {
    }
}
