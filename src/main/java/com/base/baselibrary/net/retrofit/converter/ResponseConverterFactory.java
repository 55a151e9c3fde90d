package com.base.baselibrary.net.retrofit.converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Parses every JSON response body into its BaseResult type with Gson.
 */
public final class ResponseConverterFactory {

    private ResponseConverterFactory() {
    }

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
