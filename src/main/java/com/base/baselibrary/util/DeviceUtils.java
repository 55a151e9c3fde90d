package com.base.baselibrary.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The device's Android id, which stays the same for this app on this device.
     */
    public static String getDeviceSn(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
