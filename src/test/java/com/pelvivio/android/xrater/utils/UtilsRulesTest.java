/*
 * Robolectric tests that pin down three helpers: decimal arithmetic in BigDecimalUtils, number
 * formatting in NumberFormatUtils, and the choice of rise and fall colours in ColorUtils. The
 * formatting and colour helpers depend on settings in PreferenceHelper, so those tests write the
 * setting they need before each group of assertions.
 */
package com.pelvivio.android.xrater.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.common.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    /**
     * The Robolectric application context, used to resolve colour resources to the same ints that
     * ColorUtils returns.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bigDecimalArithmetic() {
        assertEquals("0.333333", BigDecimalUtils.divideToString(1, 3, 6, BigDecimal.ROUND_HALF_EVEN));
        // Dividing by zero is expected to give "0", not an exception.
        assertEquals("0", BigDecimalUtils.divideToString(1, 0, 6, BigDecimal.ROUND_HALF_EVEN));
        assertEquals(new BigDecimal("3.375"), BigDecimalUtils.multiplyStrings("1.5", "2.25"));
        // The delta of 0 demands an exact result; 0.1 * 3 in plain double arithmetic gives
        // 0.30000000000000004, so the helper must multiply in decimal.
        assertEquals(0.3, BigDecimalUtils.multiply2(0.1, 3), 0);
    }

    @Test
    public void numbersFormatToTheChosenDecimals() {
        NumberFormatUtils.Companion nf = NumberFormatUtils.Companion;
        PreferenceHelper.Companion.setDecimal(2);
        assertEquals("0.33", nf.formatDivision(1, 3));
        // With the setting at 2, this still gives six places (…567 89 rounds up to …568), and
        // later the setting 8 gives eight, so the setting does not cap this method at 2.
        assertEquals("1.234568", nf.formatWithDefaultScale(1.23456789));
        // "2.55" to one place gives "2.5", so this rounding is not half-up.
        assertEquals("2.5", nf.formatString("2.55", 1));
        // Trailing zeros are stripped and the plain form "100" is expected, not an exponent form.
        assertEquals("100", nf.formatString("100.000000", 6));
        PreferenceHelper.Companion.setDecimal(8);
        assertEquals("1.23456789", nf.formatWithDefaultScale(1.23456789));
    }

    @Test
    public void changeColoursFollowTheUpGreenSetting() {
        ColorUtils.Companion colors = ColorUtils.Companion;
        int green = ContextCompat.getColor(context, R.color.quotes_direction_00BD9A);
        int red = ContextCompat.getColor(context, R.color.quotes_direction_D0021B);

        PreferenceHelper.Companion.setRedColorUp(false);
        // With red-up off, a "+" change takes the red colour and a "-" change takes the green one.
        assertEquals(red, colors.getChangeColor(context, "+"));
        assertEquals(green, colors.getChangeColor(context, "-"));
        // Compares against a literal generated resource id, so this breaks if the build numbers
        // the resources differently.
        assertEquals(2131558486, colors.getChangeColorRes("+"));

        PreferenceHelper.Companion.setRedColorUp(true);
        assertEquals(green, colors.getChangeColor(context, "+"));
        assertEquals(red, colors.getChangeColor(context, "-"));
        assertEquals(2131558482, colors.getChangeColorRes("-"));

        // A "0" change takes the normal colour whichever way the setting is.
        assertEquals(ContextCompat.getColor(context, R.color.quotes_color_normal), colors.getChangeColor(context, "0"));
    }
}
