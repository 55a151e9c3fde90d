package com.pelvivio.android.xrater.utils;

/**
 * The letters that group and index the currency lists.
 */
public final class AppConst {

    /** The index bar: '#' for the group of added currencies, then A to Z. */
    public static final char[] LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /** Group keys in list order: '#' for the added group, then the initial letters. */
    public static final String WORDS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** Group keys of a list without an added group. */
    public static final String WORDS2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private AppConst() {
    }
}
