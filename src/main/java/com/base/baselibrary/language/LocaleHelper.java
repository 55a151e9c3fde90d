/*
 * Turns a saved language tag into a Locale; two tags map to fixed constants, and any other goes
 * through forLanguageTag.
 */
package com.base.baselibrary.language;

import java.util.Locale;

/**
 * Maps the saved language tags ("zh-Hans", "en") to locales.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static Locale getLocale(String languageTag) {
        if ("zh-Hans".equals(languageTag)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        // For example, "fr-CA" becomes French (Canada).
        return "en".equals(languageTag) ? Locale.ENGLISH : Locale.forLanguageTag(languageTag);
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }
}
