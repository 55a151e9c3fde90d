package com.base.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static SharedPreferences access for the whole app. init must run before any getter or setter.
 */
public final class SpUtils {

    private static final String FILE_NAME = "app_settings";
    private static SharedPreferences preferences;

    private SpUtils() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Reads a bean stored as JSON under its class name; null when none is stored.
     */
    public static <T> T getBean(Class<T> cls) {
        String json = preferences.getString(cls.getName(), null);
        return json == null ? null : JsonUtils.fromJson(json, cls);
    }
}
