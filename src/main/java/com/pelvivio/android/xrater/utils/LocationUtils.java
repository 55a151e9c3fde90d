/*
 * Returns the device's last cached location, preferring GPS over the network provider, or null
 * when there is no location service, no provider chosen, no location permission or no cached fix.
 */
package com.pelvivio.android.xrater.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.base.baselibrary.App;

import java.util.List;

public class LocationUtils {
    /**
     * Static and never cleared: once it is set, a later call that finds neither provider enabled
     * still uses the last choice.
     */
    private static String locationProvider;

    public static Location getCurrentLocation() {
        LocationManager locationManager = (LocationManager) App.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return null;

        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) locationProvider = LocationManager.GPS_PROVIDER;
        else if (providers.contains(LocationManager.NETWORK_PROVIDER)) locationProvider = LocationManager.NETWORK_PROVIDER;

        if (locationProvider != null) {
            // Returns null only when both fine and coarse are denied; either permission is enough
            // to continue.
            if(ContextCompat.checkSelfPermission(App.getApp(), Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
            &&ContextCompat.checkSelfPermission(App.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
                return null;

           return locationManager.getLastKnownLocation(locationProvider);
        }
        return null;
    }
}
