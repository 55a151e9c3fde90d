package com.pelvivio.android.xrater.widget.mycal;

/**
 * Evaluates a plain arithmetic expression: decimal numbers (also in Double.toString form such as
 * "1.0E-4", which ExpressionEvaluator substitutes back in), '+', '-', '×', '/' and parentheses.
 * '×' and '/' bind tighter than '+' and '-', and operators of equal rank run left to right.
 * A number or a parenthesised group may carry one leading sign, e.g. "-2+5", "(-3)×2", and
 * "2×-0.5" (a negative value that ExpressionEvaluator put in place of a power or function).
 * Any failure (empty input, bad syntax, division by zero, a non-finite result) gives
 * Double.MAX_VALUE, which the callers treat as "Math Error".
 */
public class ArithmeticEvaluator {
    private String text;
    private int pos;

    public double calculate(String expression) {
        if (expression == null || expression.isEmpty()) return Double.MAX_VALUE;
        text = expression;
        pos = 0;
        try {
            double value = parseSum();
            // Anything left over (e.g. an unmatched ')') is a syntax error.
            if (pos != text.length() || Double.isNaN(value) || Double.isInfinite(value)) {
                return Double.MAX_VALUE;
            }
            return value;
        } catch (ArithmeticException | NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    /** sum := product (('+' | '-') product)* */
    private double parseSum() {
        double value = parseProduct();
        while (pos < text.length()) {
            char op = text.charAt(pos);
            if (op == '+') {
                pos++;
                value += parseProduct();
            } else if (op == '-') {
                pos++;
                value -= parseProduct();
            } else {
                break;
            }
        }
        return value;
    }

    /** product := signed (('×' | '/') signed)* */
    private double parseProduct() {
        double value = parseSigned();
        while (pos < text.length()) {
            char op = text.charAt(pos);
            if (op == '×') {
                pos++;
                value *= parseSigned();
            } else if (op == '/') {
                pos++;
                double divisor = parseSigned();
                if (divisor == 0) throw new ArithmeticException("division by zero");
                value /= divisor;
            } else {
                break;
            }
        }
        return value;
    }

    /** signed := ['+' | '-'] primary */
    private double parseSigned() {
        if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
            boolean negative = text.charAt(pos) == '-';
            pos++;
            double value = parsePrimary();
            return negative ? -value : value;
        }
        return parsePrimary();
    }

    /** primary := number | '(' sum ')' */
    private double parsePrimary() {
        if (pos >= text.length()) throw new NumberFormatException("operand expected");
        if (text.charAt(pos) == '(') {
            pos++;
            double value = parseSum();
            if (pos >= text.length() || text.charAt(pos) != ')') {
                throw new NumberFormatException("')' expected");
            }
            pos++;
            return value;
        }
        return parseNumber();
    }

    /** number := digits ['.' digits] ['E' ['+' | '-'] digits], with at least one mantissa digit. */
    private double parseNumber() {
        int start = pos;
        int digits = 0;
        while (pos < text.length() && (isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            if (text.charAt(pos) != '.') digits++;
            pos++;
        }
        if (digits == 0) throw new NumberFormatException("number expected at " + start);
        if (pos < text.length() && text.charAt(pos) == 'E') {
            pos++;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) pos++;
            int expStart = pos;
            while (pos < text.length() && isDigit(text.charAt(pos))) pos++;
            if (pos == expStart) throw new NumberFormatException("exponent expected at " + expStart);
        }
        // parseDouble rejects a second '.', e.g. "1.2.3".
        return Double.parseDouble(text.substring(start, pos));
    }

    /** ASCII digits only; other Unicode digits are not part of the calculator's input. */
    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }
}
