/*
 * Helpers for the app's cache and files folders, reached through the App singleton, plus a copy
 * from one file to another.
 */
package com.pelvivio.android.xrater.utils;

import com.base.baselibrary.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    private FileUtils() {
    }

    public static File getCacheDir() {
        return App.getApp().getCacheDir();
    }

    /**
     * The app's own folder for the intro pictures, created on first use.
     */
    public static File getPictureDir() {
        File dir = new File(App.getApp().getFilesDir(), "pictures");
        // The mkdirs result is ignored, so the path is returned even if the folder could not be
        // made.
        dir.mkdirs();
        return dir;
    }

    public static void copyFile(File src, File dst) throws IOException {
        // dst is overwritten from the start, and both streams close even when a read or write
        // fails.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
