/*
 * Turns a context's cache directory File into the absolute path string that callers use.
 */
package com.base.baselibrary.util;

import android.content.Context;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The app's private cache folder.
     */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
