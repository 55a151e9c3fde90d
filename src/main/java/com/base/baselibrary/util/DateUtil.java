package com.base.baselibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as the server and the charts use them: days as "yyyy-MM-dd", instants as epoch millis.
 */
public final class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    private DateUtil() {
    }

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getCurrentDate() {
        return format(Calendar.getInstance());
    }

    /**
     * The day the given number of years from today.
     */
    public static String getDateOffset(int years) {
        return offset(Calendar.YEAR, years);
    }

    public static String getDateByDays(int days) {
        return offset(Calendar.DAY_OF_MONTH, days);
    }

    public static String getDateByMonths(int months) {
        return offset(Calendar.MONTH, months);
    }

    /**
     * The epoch millis of a date in the given pattern, as text.
     */
    public static String getTimeString(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Now in epoch millis, as text.
     */
    public static String getTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String offset(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(DAY, Locale.ENGLISH).format(calendar.getTime());
    }
}
