/*
 * Does double arithmetic through BigDecimal: the add, multiply and scaled-divide methods turn each
 * double into its decimal string first, so 0.1 is taken as exactly 0.1, and convert the result
 * back to double, while divideToString works on the exact binary values and returns text.
 */
package com.pelvivio.android.xrater.utils;

import java.math.BigDecimal;

/**
 * 高精度小数运算工具类
 */
public class BigDecimalUtils {
    //提供精确的加法运算。
    public static double add2(double v1, double v2) {
        // Going through Double.toString, 0.1 + 0.2 gives 0.3 here rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }


    public static double divideScale6(double a, double b) {
        return divideScaled(a, b, 6);
    }

    /**
     * Rounds the quotient half up to scale places, e.g. 2 / 3 at scale 6 is 0.666667; a zero
     * divisor throws ArithmeticException.
     */
    public static double divideScaled(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
    /* BigDecimal.ROUND_HALF_UP定义计算结果的舍入模式。
     * 关于BigDecimal.ROUND_HALF_UP的说明，请参看文档。
     */
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * @param da        被除数
     * @param db        除数
     * @param fw        保留小数点位数(例1、2、3)
     * @param roundMode 舍入模式
     * @return da 除以 db的结果，除数不大于0时返回"0"
     */
    public static String divideToString(double da, double db, int fw, int roundMode) {
        if (fw < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Unlike the other methods, these take the exact binary value of each double, not its
        // decimal string.
        BigDecimal b1 = new BigDecimal(da);
        BigDecimal b2 = new BigDecimal(db);
        if (b2.doubleValue() <= 0) {
            return "0";
        }
        return b1.divide(b2, fw, roundMode).toString();
    }

    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


    public static BigDecimal multiplyStrings(String s1, String s2) {
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);

        return b1.multiply(b2);
    }
}
