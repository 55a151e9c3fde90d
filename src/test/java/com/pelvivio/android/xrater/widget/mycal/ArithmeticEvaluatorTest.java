package com.pelvivio.android.xrater.widget.mycal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArithmeticEvaluatorTest {
    private static final double FAIL = Double.MAX_VALUE;

    private final ArithmeticEvaluator evaluator = new ArithmeticEvaluator();

    private void check(double expected, String expression) {
        assertEquals(expression, expected, evaluator.calculate(expression), 1e-12);
    }

    @Test
    public void multiplicationAndDivisionBindTighterAndRunLeftToRight() {
        check(7, "1+2×3");
        check(2.5, "10/4");
        check(1, "8/4/2");
        check(-5, "1-2-4");
        check(5, "2×3-4/4");
    }

    @Test
    public void parenthesesGroup() {
        check(9, "(1+2)×3");
        check(0.5, "2/(1+3)×(1+0)");
        check(4, "((2))×((2))");
    }

    @Test
    public void leadingSignAtStartAndAfterOpeningParenthesis() {
        check(3, "-2+5");
        check(5, "+5");
        check(-1.5, "(-3)/2");
        check(-5, "-(2+3)");
    }

    @Test
    public void numbersInDoubleToStringForm() {
        check(2.0001, "1.0E-4+2");
        check(1.5E10, "1.5E10");
        check(5, "5.");
        check(0.5, "50/100");
    }

    @Test
    public void failuresGiveMaxValue() {
        check(FAIL, "2/0");
        check(FAIL, "1/(2-2)");
        check(FAIL, "1+");
        check(FAIL, "");
        check(FAIL, "(1+2");
        check(FAIL, "1+2)");
        check(FAIL, "1.2.3");
        check(FAIL, "2××3");
        check(FAIL, "Math Error");
        check(FAIL, "1E308×10");
    }
}
