/*
 * Reads the install channel that the build writes into the app's manifest meta-data, or gives an
 * empty string.
 */
package com.pelvivio.android.xrater.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * The install channel from the manifest's CHANNEL meta-data; empty when the build names none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf also turns a number-typed meta-data value into text, so an
                // integer channel comes back as its digits.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
