/*
 * Tests the calculator by passing each expression to evaluate with the arguments 6 and 0, and
 * comparing the result to within 1e-12. Any malformed or undefined expression is expected to
 * return FAIL.
 */
package com.pelvivio.android.xrater.widget.mycal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The calculator's evaluation: ExpressionEvaluator over ArithmeticEvaluator, to 6 places.
 */
public class ExpressionEvaluatorTest {
    private static final double FAIL = Double.MAX_VALUE;

    private final ExpressionEvaluator evaluator = new ExpressionEvaluator();

    private void check(double expected, String expression) {
        // The tight tolerance means a rounded result such as 0.333333 must come back exactly. The
        // expression text becomes the failure message.
        assertEquals(expression, expected, evaluator.evaluate(expression, 6, 0), 1e-12);
    }

    @Test
    public void multiplicationAndDivisionBindTighterAndRunLeftToRight() {
        check(7, "1+2×3");
        check(1, "8/4/2");
        check(-5, "1-2-4");
    }

    @Test
    public void parenthesesAndLeadingSigns() {
        check(9, "(1+2)×3");
        check(-5, "-(2+3)");
        check(-1.5, "(-3)/2");
    }

    @Test
    public void percentDividesByAHundredAndResultsRoundToSixPlaces() {
        check(0.5, "50/100");
        check(200.1, "200+10/100");
        check(0.333333, "1/3");
        // Scientific notation is read as a number: 0.0001 + 2 = 2.0001.
        check(2.0001, "1.0E-4+2");
    }

    @Test(timeout = 5000)
    public void powersTakeWholeNestedGroupsAndPlainGroupsBesideFunctionsResolve() {
        check(81, "((1+2)×3)^2");
        // sin(30) = 0.5 only if the argument is in degrees; adding the bracketed 2 gives 2.5.
        check(2.5, "sin(30)+(2)");
    }

    @Test
    public void badExpressionsGiveTheSentinel() {
        check(FAIL, "2/0");
        check(FAIL, "1+");
        check(FAIL, "(1+2");
        check(FAIL, "2××3");
        check(FAIL, "");
    }
}
