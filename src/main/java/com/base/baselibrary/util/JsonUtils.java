package com.base.baselibrary.util;

import com.google.gson.Gson;

/**
 * Gson conversion shared by the models' toString and the event payloads that are parsed back.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
