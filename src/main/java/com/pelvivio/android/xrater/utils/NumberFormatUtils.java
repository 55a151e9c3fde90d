/*
 * Turns numbers into plain decimal strings at a chosen scale, rounding half down and dropping
 * trailing zeros; formatDivision and formatWithDefaultScale take the scale from the user's decimal
 * setting.
 */
package com.pelvivio.android.xrater.utils;

import com.pelvivio.android.xrater.common.PreferenceHelper;

import java.math.BigDecimal;

public final class NumberFormatUtils {
    public final static Companion Companion = new Companion();

    public final static class Companion {

        public static String formatDivision(double num, double div) {
            // The quotient is first rounded half up to 6 places, so a setting above 6 adds no
            // further digits.
            return formatDouble(BigDecimalUtils.divideScale6(num, div), PreferenceHelper.Companion.getDecimal());
        }
        public static String formatString(String num, int scale) {
            return formatStringWithRounding(num, scale, BigDecimal.ROUND_HALF_DOWN);
        }

        public static String formatDouble(double d, int scale) {
            // Uses the exact binary value, so 0.125 at scale 2 gives "0.12"; toPlainString keeps
            // 100 as "100" after stripTrailingZeros.
            return new BigDecimal(d).setScale(scale, BigDecimal.ROUND_HALF_DOWN).stripTrailingZeros().toPlainString();
        }

        public static String formatWithDefaultScale(double v) {
            int decimal = PreferenceHelper.Companion.getDecimal();
            // A setting of 2 becomes 6, while 8 stays 8.
            decimal = decimal < 6 ? 6 : decimal;
            return formatDouble(v,decimal);
        }

        @SuppressWarnings("WeakerAccess")
        public static String formatStringWithRounding(String num, int scaleNum, int roundMode) {
            final BigDecimal bigNum = new BigDecimal(num);
            return bigNum.setScale(scaleNum, roundMode).stripTrailingZeros().toPlainString();
        }


        private Companion() {
        }

    }
}
