package com.base.baselibrary.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9][0-9 -]{4,18}[0-9]$");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Null-safe equality: two nulls are equal, null and a string are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isTrue(String text) {
        return Boolean.parseBoolean(text);
    }

    /**
     * True while an amount being typed ends in its decimal point.
     */
    public static boolean endIsDecimal(String text) {
        return text != null && text.endsWith(".");
    }

    /**
     * True for a number without a fractional part, such as "12", "12." or "12.0".
     */
    public static boolean isInteger(String text) {
        try {
            return new BigDecimal(text.endsWith(".") ? text + "0" : text).stripTrailingZeros().scale() <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Formats a price with at most the given decimals (rounded half up, trailing zeros dropped),
     * grouping thousands when group is set.
     */
    public static String formatPrice(double value, int decimals, boolean group) {
        StringBuilder pattern = new StringBuilder(group ? "#,##0" : "0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('#');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * A contact is an e-mail address or a phone number.
     */
    public static boolean isValidContact(String contact) {
        return contact != null && (EMAIL.matcher(contact.trim()).matches() || PHONE.matcher(contact.trim()).matches());
    }
}
