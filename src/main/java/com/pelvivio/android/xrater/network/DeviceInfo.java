/*
 * Collects the app's package and version, the device serial, the last saved longitude and
 * latitude, and the saved language into one JSONObject for callers to send.
 */
package com.pelvivio.android.xrater.network;

import android.content.Context;

import com.base.baselibrary.App;
import com.base.baselibrary.util.AppUtils;
import com.base.baselibrary.util.DeviceUtils;
import com.base.baselibrary.language.LocaleUtils;
import com.pelvivio.android.xrater.common.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    public static JSONObject buildDeviceInfo(Context context) {

        JSONObject params = new JSONObject();

        try {
            params.put("bundleId", AppUtils.getPackageName(App.getApp()));
            params.put("appCode", "Android");
            params.put("appVersion", AppUtils.getVersionName(App.getApp()));
            params.put("deviceSn", DeviceUtils.getDeviceSn(App.getApp()));
            params.put("longitude", PreferenceHelper.Companion.getLongitude());
            params.put("latitude", PreferenceHelper.Companion.getLatitude());
            params.put("language", LocaleUtils.getSaveLanguage());

        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the object is still returned with
            // whatever keys were added before the failure, so callers can get a partial map.
            e.printStackTrace();
        }

        return params;
    }
}
