/*
 * Evaluates a calculator expression string in stages, rewriting the text until only plain
 * arithmetic remains. That final text is handed to ArithmeticEvaluator, and the result is rounded
 * half-up to the requested scale. Powers are resolved first, right to left. Then parenthesised
 * groups, with the functions sin, cos, tan, ln, log and √, are resolved innermost-last first. A
 * Double.MAX_VALUE result from the arithmetic evaluator is passed straight back to the caller.
 */
package com.pelvivio.android.xrater.widget.mycal;

import java.math.BigDecimal;

public class ExpressionEvaluator{
    ArithmeticEvaluator calculator = new ArithmeticEvaluator();

    public double evaluate(String expression, int scale, int sinCosTan) {
        // 去掉空格
        expression = expression.replace(" ", "");
        expression = expression.replace("π", "3.141592653589793");
        // No function name (sin, cos, tan, ln, log) contains 'e', so replacing every 'e' leaves
        // them intact.
        expression = expression.replace("e", String.valueOf(Math.exp(1.0)));

        // 处理表达式中的乘方
        while (expression.contains("^")) {
            // Example: "2^3+1" finds '^' at index 1, scans back to get base "2" and forward to '+'
            // to get power "3". It then rewrites "2^3" as "8.0", giving "8.0+1".
            int expIndex = expression.lastIndexOf("^");
            String base, power;
            double baseVal, powerVal;

            //计算出底数的值
            if (expression.charAt(expIndex - 1) == ')') {
                // A parenthesised base is the group whose ')' stands before '^'; groups nested in
                // it are passed over by counting brackets. It is re-wrapped in parentheses so the
                // replace below matches the original text.
                int leftBraceIndex = expIndex - 2;
                int depth = 0;
                while (expression.charAt(leftBraceIndex) != '(' || depth > 0) {
                    if (expression.charAt(leftBraceIndex) == ')') depth++;
                    if (expression.charAt(leftBraceIndex) == '(') depth--;
                    leftBraceIndex--;
                }
                // For "(1+1)^2" the scan stops at index 0, so base is "1+1", which the arithmetic
                // evaluator computes as the base value.
                base = expression.substring(leftBraceIndex + 1, expIndex - 1);
                baseVal = calculator.calculate(base);
                if (baseVal == Double.MAX_VALUE) return Double.MAX_VALUE;
                base = "(" + base + ")";
            } else {
                int baseIndex = expIndex - 1;
                while (baseIndex >= 0 && !isOperatorChar(expression.charAt(baseIndex))) {
                    baseIndex--;
                }
                base = expression.substring(baseIndex + 1, expIndex);
                // The scan stops at an operator from isOperatorChar or at the start, so the base
                // is the unsigned number just before '^'.
                baseVal = Double.parseDouble(base);
            }

            //计算出幂的值
            if (expression.charAt(expIndex + 1) == '(') {
                int rightBraceIndex = expIndex + 2;
                int depth = 0;
                while (expression.charAt(rightBraceIndex) != ')' || depth > 0) {
                    if (expression.charAt(rightBraceIndex) == '(') depth++;
                    if (expression.charAt(rightBraceIndex) == ')') depth--;
                    rightBraceIndex++;
                }
                power = expression.substring(expIndex + 2, rightBraceIndex);
                powerVal = calculator.calculate(power);
                if (powerVal == Double.MAX_VALUE) return Double.MAX_VALUE;
                power = "(" + power + ")";
            } else {
                int powerIndex = expIndex + 1;
                while (powerIndex < expression.length() && !isOperatorChar(expression.charAt(powerIndex))) {
                    ++powerIndex;
                }
                power = expression.substring(expIndex + 1, powerIndex);
                powerVal = Double.parseDouble(power);
            }

            //拼成算式进行计算
            expression = expression.replace(base + "^" + power, String.valueOf(Math.pow(baseVal, powerVal)));
        }

        // 处理表达式中的三角函数和对数函数
        while (expression.contains("sin") || expression.contains("cos") || expression.contains("tan")
                || expression.contains("ln") || expression.contains("log") || expression.contains("√")) {
            // The last '(' encloses no other '(', so the first ')' after it, found by
            // findClosingParen, is its match.
            int funcIndex = expression.lastIndexOf("(");
            int endIndex = findClosingParen(expression, funcIndex);
            String innerExpression = expression.substring(funcIndex + 1, endIndex);
            // The group's contents reach this point free of functions and powers, so they can go
            // straight to the arithmetic evaluator.
            double val = calculator.calculate(innerExpression);
            if (val == Double.MAX_VALUE) return Double.MAX_VALUE;
            String func;
            int typeIndex = funcIndex - 1;
            while (typeIndex >= 0 && !isOperatorChar(expression.charAt(typeIndex))) {
                typeIndex--;
            }
            // The function name is the text between the previous operator and that '('; a plain
            // group has none.
            switch (func = expression.substring(typeIndex + 1, funcIndex)) {
                case "":
                    // A plain group, e.g. the "(2)" of "sin(30)+(2)", becomes its value in place.
                    expression = expression.substring(0, funcIndex) + val + expression.substring(endIndex + 1);
                    break;
                case "sin":
                    // sinCosTan 0 treats the argument as degrees: sin(30) becomes sin(30/180·π),
                    // about 0.5; any other value treats it as radians.
                    if (sinCosTan == 0)
                        expression = expression.replace("sin(" + innerExpression + ")", String.valueOf(Math.sin(val / 180 * Math.PI)));
                    else
                        expression = expression.replace("sin(" + innerExpression + ")", String.valueOf(Math.sin(val)));
                    break;
                case "cos":
                    if (sinCosTan == 0)
                        expression = expression.replace("cos(" + innerExpression + ")", String.valueOf(Math.cos(val / 180 * Math.PI)));
                    else
                        expression = expression.replace("cos(" + innerExpression + ")", String.valueOf(Math.cos(val)));
                    break;
                case "tan":
                    if (sinCosTan == 0)
                        expression = expression.replace("tan(" + innerExpression + ")", String.valueOf(Math.tan(val / 180 * Math.PI)));
                    else
                        expression = expression.replace("tan(" + innerExpression + ")", String.valueOf(Math.tan(val)));
                    break;
                case "ln":
                    expression = expression.replace("ln(" + innerExpression + ")", String.valueOf(Math.log(val)));
                    break;
                case "log":
                    expression = expression.replace("log(" + innerExpression + ")", String.valueOf(Math.log10(val)));
                    break;
                case "√":
                    expression = expression.replace("√(" + innerExpression + ")", String.valueOf(Math.sqrt(val)));
                    break;
            }
        }

        // 计算表达式
        if (calculator.calculate(expression) == Double.MAX_VALUE) return Double.MAX_VALUE;
        // BigDecimal rounding half-up: a result of 0.6666… with scale 2 gives 0.67.
        return new BigDecimal(calculator.calculate(expression)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * Scans forward from the '(' itself; if no ')' follows, it returns the string length.
     */
    private int findClosingParen(String expression, int openParenIndex) {
        int closingParenIndex = openParenIndex;
        while (closingParenIndex < expression.length() && expression.charAt(closingParenIndex) != ')') {
            closingParenIndex++;
        }
        return closingParenIndex;
    }

    private boolean isOperatorChar(char c) {
        // '-' counts as an operator, so a leading minus is never taken into a base or power; '('
        // is included so a function name or number stops at an opening bracket.
        char[] operators = {'+', '-', '×', '/', '('};
        int i = 0;
        while(i < operators.length && c != operators[i]) {
            i++;
        }
        return i != operators.length;
    }
}
