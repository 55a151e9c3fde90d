package com.pelvivio.android.xrater.bean;

import java.io.Serializable;

/**
 * The base currency the server picks for the device's location.
 */
public class BaseCurrencyByGpsModel implements Serializable {

    private String baseCurrencyCode;

    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }
}
