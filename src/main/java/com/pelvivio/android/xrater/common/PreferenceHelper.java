/*
 * Persists app settings as key-value pairs through SpUtils. Each Settings setter writes one fixed
 * key and the matching getter reads that same key, returning a built-in default when nothing has
 * been stored yet. Callers reach the methods through the shared Companion instance; Settings holds
 * no state of its own, so any instance reads and writes the same stored values.
 */
package com.pelvivio.android.xrater.common;

import com.base.baselibrary.util.SpUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreferenceHelper {
    /**
     * Built with a null marker, which only selects the public constructor and is otherwise
     * ignored.
     */
    public static final PreferenceHelper.Settings Companion = new PreferenceHelper.Settings((DefaultConstructorMarker)null);

    public static final class Settings {
        public final void setChannelKey(String channelValue) {
            // Each key string must match between its setter and getter and stay the same over
            // time; renaming one, even a case change such as RedColorUp, leaves previously saved
            // values unreadable under the new key.
            SpUtils.putString("channelKey", channelValue);
        }

        public final String getChannelKey() {
            return SpUtils.getString("channelKey", "");
        }

        public final void setFirstOpen(boolean isFirstOpen) {
            SpUtils.putBoolean("first_open", isFirstOpen);
        }

        public final boolean isFirstOpen() {
            // Defaults to true, so a fresh install reports a first open until setFirstOpen(false)
            // is stored; isFirstHomeLoad and isFirstCache behave the same way.
            return SpUtils.getBoolean("first_open", true);
        }

        public final void setFirstHomeLoad(boolean isFirstHome) {
            SpUtils.putBoolean("isFirstHomeLoad", isFirstHome);
        }

        public final boolean isFirstHomeLoad() {
            return SpUtils.getBoolean("isFirstHomeLoad", true);
        }

        public final void setFirstCache(boolean isFirstCache) {
            SpUtils.putBoolean("first_cache", isFirstCache);
        }

        public final boolean isFirstCache() {
            return SpUtils.getBoolean("first_cache", true);
        }

        public final void setDefaultPrice(int defaultPrice) {
            SpUtils.putInt("default_price", defaultPrice);
        }

        public final int getDefaultPrice() {
            // Reads 100 when no price has been saved.
            return SpUtils.getInt("default_price", 100);
        }

        public final void setDefaultBaseCurrency(String defaultBaseCurrency) {
            SpUtils.putString("defaultBaseCurrency", defaultBaseCurrency);
        }

        public final String getDefaultBaseCurrency() {
            // Returns an empty string when nothing has been stored, as do the channel key,
            // language, latitude and longitude getters.
            return SpUtils.getString("defaultBaseCurrency", "");
        }

        public final void setDarkTheme(boolean isDarkTheme) {
            SpUtils.putBoolean("isDarkTheme", isDarkTheme);
        }

        public final boolean isDarkTheme() {
            return SpUtils.getBoolean("isDarkTheme", false);
        }

        public final void setDecimal(int decimal) {
            SpUtils.putInt("decimal", decimal);
        }

        public final int getDecimal() {
            // Reads 4 when no decimal setting has been saved.
            return SpUtils.getInt("decimal", 4);
        }

        public final void setRedColorUp(boolean redColorUp) {
            SpUtils.putBoolean("RedColorUp", redColorUp);
        }

        public final boolean isRedColorUp() {
            return SpUtils.getBoolean("RedColorUp", false);
        }

        public final void setLanguage(String mLanguage) {
            SpUtils.putString("language", mLanguage);
        }

        public final String getLanguage() {
            return SpUtils.getString("language", "");
        }

        public final void setLatitude(String mLatitude) {
            SpUtils.putString("latitude", mLatitude);
        }

        public final String getLatitude() {
            return SpUtils.getString("latitude", "");
        }

        public final void setLongitude(String mLongitude) {
            SpUtils.putString("longitude", mLongitude);
        }

        public final String getLongitude() {
            return SpUtils.getString("longitude", "");
        }

        public final void setCheckBoxGps(boolean gps) {
            SpUtils.putBoolean("CheckBoxGps", gps);
        }

        public final boolean getCheckBoxGps() {
            // Defaults to true when never stored.
            return SpUtils.getBoolean("CheckBoxGps", true);
        }

        private Settings() {
        }

        public Settings(DefaultConstructorMarker marker) {
            this();
        }
    }
}
