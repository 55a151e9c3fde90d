/*
 * A currency calculator screen. Key presses build an infix expression string shown in tvNow, and
 * each key checks the last character so that only well-formed sequences are appended.
 * evaluateExpression trims a trailing operator, closes open parentheses and passes the string to
 * ExpressionEvaluator. It writes the formatted result back into expression and appends an
 * "expression=result" line to the scrolling history in tx_result. The justEvaluated flag links the
 * keys to a result: digit and point keys replace it, while operator keys continue from it.
 * Confirming evaluates once more, sets the CurrencyModel's show price from tvNow and posts the
 * model on EventBus before closing; start supplies that model, which initView2 reads before
 * binding the keys.
 */
package com.pelvivio.android.xrater.ui.calculator

import android.content.Context
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.baselibrary.util.StatusBarUtils
import com.base.baselibrary.view.widget.TitleLayout
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.base.AbstractActivity
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.common.EventMessage
import com.pelvivio.android.xrater.widget.mycal.AutoScaleTextView
import com.pelvivio.android.xrater.widget.mycal.ExpressionEvaluator
import org.greenrobot.eventbus.EventBus

class CalculatorActivity : AbstractActivity() {
    /**
     * One evaluator serves every evaluation; a Double.MAX_VALUE result from it is shown as "Math
     * Error" rather than as a number.
     */
    private val evaluator = ExpressionEvaluator()
    // 1 right after "=", so the next digit starts a new expression
    private var justEvaluated: Int = 0
    /**
     * Passed as the second argument of the single evaluator.evaluate call, whose third argument is
     * the literal 0.
     */
    private val scale: Int = 6

    private var currencyModel: CurrencyModel? = null
    /**
     * The text being typed, copied to tvNow after every key. After "=" it holds the formatted
     * result or "Math Error", so a result can become the left operand of the next operation.
     */
    private var expression: String = ""
    /**
     * Rebuilt on each evaluation as a newline, the expression and "=result", then appended to
     * tx_result; it holds one history entry, not the whole history.
     */
    private var resultText: String = ""

    /**
     * Only ASCII 0–9 count, so '.', 'π' and 'e' are not digits here and callers test them
     * separately.
     */
    private fun isDigitChar(c: Char): Boolean {
        val digits = charArrayOf('0','1','2','3','4','5','6','7','8','9')
        return digits.contains(c)
    }

    /**
     * The four binary operators as stored in expression; multiplication is the × sign, not '*', so
     * that is the character the evaluator receives.
     */
    private fun isOperatorChar(c: Char): Boolean {
        val ops = charArrayOf('+','-','\u00D7','/')
        return ops.contains(c)
    }

    /**
     * Paints the status bar black and makes the title's left action close the screen; leaving this
     * way never touches the model's show price.
     */
    private fun initView() {
        StatusBarUtils.setStatusBarColor(mContext, (androidx.core.content.ContextCompat.getColor(mContext, R.color.black)))
        val titleLayout = findViewById<TitleLayout>(R.id.calculator_title)

        titleLayout.setLeftClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    /**
     * Every digit key first drops a finished result, then appends only when the expression is
     * empty or ends in a digit, an operator, '(' or '.'. After ')', 'π' or 'e' the press is
     * ignored.
     */
    private fun bindDigitButtons() {
        findViewById<TextView>(R.id.btn0).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    // A digit after "=" replaces the result instead of extending it, e.g. result
                    // "8" followed by 2 gives "2", not "82".
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    // Leading-zero rules: empty gives "0", a lone "0" stays "0", and another digit
                    // gets a 0 appended. With two or more characters, a 0 that follows an operator
                    // or '(' is not extended, e.g. "5+0" stays "5+0" while "50" becomes "500" and
                    // "1.0" becomes "1.00". Otherwise 0 follows the rule of btn1–btn9.
                    if(expression.length == 0){
                        expression=expression + "0"
                    }else if(expression.length==1){
                        // Of single-character expressions, only a digit other than 0 gets a 0
                        // appended; a lone operator such as a leading "-" is left unchanged.
                        if(expression[0].equals('0')){
                            expression=""+expression
                        }else if(isDigitChar(expression[0])){
                            expression=expression+"0"
                        }

                    }else{
                        if(isDigitChar(expression.get(expression.length-2))==false && !expression.get(expression.length-2).equals('.') && expression.get(expression.length-1).equals('0')){
                            expression=""+expression
                        }else if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"0"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn1).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"1"
                    }else{
                        // Example: "12×" plus 3 gives "12×3", while "(2+3)" plus 3 stays "(2+3)"
                        // because ')' is not in the accepted set.
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"1"
                        }
                    }

                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn2).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"2"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"2"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn3).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"3"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"3"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn4).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"4"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"4"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn5).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"5"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"5"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn6).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"6"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"6"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn7).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"7"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"7"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn8).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"8"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"8"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.btn9).apply {
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    if(expression.length==0){
                        expression=expression+"9"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || isOperatorChar(expression.get(expression.length-1))
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('.')){
                            expression=expression+"9"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
        findViewById<TextView>(R.id.tx_num_point).apply {
            setOnClickListener( object : View.OnClickListener{
                // The point test looks back with takeLastWhile over digits and '.', so in "12+3"
                // it sees "3" and appends a point, while in "12+3.5" it sees "3.5" and adds
                // nothing.
                override fun onClick(v: View) {
                    if (justEvaluated == 1) {
                        expression = ""
                        justEvaluated = 0
                    }
                    // A point at the start or after an operator becomes "0.", e.g. "3+" gives
                    // "3+0.". After a digit it appends "." unless that number has its point, and
                    // after anything else nothing is added.
                    expression += if (expression.isEmpty() || isOperatorChar(expression[expression.length-1])) "0." else if (isDigitChar(expression[expression.length-1]) && !expression.takeLastWhile { isDigitChar(it) || it == '.' }.contains('.')) "." else ""

                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }
    }

    /**
     * + and - may start an expression or follow '(', so they also serve as signs, e.g. "(-2". ×
     * and / need a left operand ending in a digit, ')', π or e. No operator may follow another
     * operator or a '.', so "5+" followed by × stays "5+".
     */
    private fun bindOperatorButtons() {
        findViewById<TextView>(R.id.tx_add).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {

                    if(expression.length==0){
                        expression=expression+"+"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || expression.get(expression.length-1).equals(')')
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('\u03C0')
                            ||expression.get(expression.length-1).equals('e')){
                            expression=expression+"+"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)

                    // Clearing the flag after "=" keeps the result as the left operand, e.g.
                    // result "8" then + then 2 gives "8+2". The flag is cleared even when the
                    // operator was not appended.
                    justEvaluated=0
                }
            })
        }
        findViewById<TextView>(R.id.tx_subtraction).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {

                    if(expression.length==0){
                        expression=expression+"-"
                    }else{
                        if(isDigitChar(expression.get(expression.length-1)) || expression.get(expression.length-1).equals(')')
                            ||expression.get(expression.length-1).equals('(') ||expression.get(expression.length-1).equals('\u03C0')
                            ||expression.get(expression.length-1).equals('e')){
                            expression=expression+"-"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)

                    justEvaluated=0
                }
            })
        }
        findViewById<TextView>(R.id.tx_multiply).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {

                    // Unlike + and -, × cannot start an expression or follow '(', because it has
                    // no left operand there.
                    if(expression.length>0){
                        if(isDigitChar(expression.get(expression.length-1)) || expression.get(expression.length-1).equals(')')
                            ||expression.get(expression.length-1).equals('\u03C0') ||expression.get(expression.length-1).equals('e')){
                            expression=expression+"\u00D7"
                        }
                    }
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)

                    justEvaluated=0
                }
            })
        }
        findViewById<TextView>(R.id.tx_divide).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {

                    if(expression.length>0){
                        if(isDigitChar(expression.get(expression.length-1)) || expression.get(expression.length-1).equals(')')
                            ||expression.get(expression.length-1).equals('\u03C0') ||expression.get(expression.length-1).equals('e')){
                            expression=expression+"/"
                        }
                    }

                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)

                    justEvaluated=0
                }
            })
        }
        findViewById<TextView>(R.id.tx_equle).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    evaluateExpression()
                }
            })
        }
        // Percent key: drops one trailing operator, divides the last operand by appending "/100"
        // and evaluates at once. For example, "50+" becomes "50", then "50/100", and tvNow shows
        // 0.5. If nothing suitable is left to divide, evaluation still runs on the text as it
        // stands.
        findViewById<LinearLayout>(R.id.ll_remainder).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    if(expression.length>0){
                        if(isOperatorChar(expression.get(expression.length-1))){
                            expression=expression.substring(0,expression.length-1)
                        }
                        if(expression.length>0 && (isDigitChar(expression.get(expression.length-1)) || expression.get(expression.length-1).equals(')')
                            ||expression.get(expression.length-1).equals('\u03C0') ||expression.get(expression.length-1).equals('e'))){
                            // Appended only after a digit, ')', π or e, so text ending in '(' or
                            // '.' is evaluated without the division.
                            expression=expression+"/100"
                        }
                    }

                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                    justEvaluated=0
                    evaluateExpression()
                }
            })
        }
    }

    private fun bindResultActions() {
        findViewById<TextView>(R.id.tx_sure).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    // Evaluating first leaves the result (or "Math Error") in tvNow, and a result
                    // is what becomes the show price; an error leaves the price as it was.
                    evaluateExpression()
                    // The comparison works because evaluateExpression stores the exact text "Math
                    // Error" in expression on failure; any other text is a number already shown in
                    // tvNow.
                    if (expression != "Math Error") {
                        currencyModel?.setShowPrice(this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).text.toString())
                        // Posted with a fixed event code and the model's string form, after the
                        // show price has been updated, so receivers see the new price.
                        EventBus.getDefault().post(EventMessage(2020032302,currencyModel.toString()))
                    }
                    // The screen closes on every confirm, whether or not the price was updated.
                    finish()
                }
            })
        }

        // initView2 calls bindEditButtons after this, and it calls setOnClickListener on the same
        // ll_ac view. A view keeps only its latest click listener, so this handler, which clears
        // the history, is replaced by the one that resets the expression.
        findViewById<LinearLayout>(R.id.ll_ac).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    resultText=""
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tx_result).setText(resultText)
                }
            })
        }
    }

    /**
     * Makes the history view scrollable and selectable, then seeds it from an optional "land"
     * extra. Without that extra the history starts empty.
     */
    private fun setupResultView() {
        findViewById<AutoScaleTextView>(R.id.tx_result).apply{
            movementMethod = ScrollingMovementMethod.getInstance()
            setTextIsSelectable(true)

            val land=intent.getStringExtra("land")
            if(land==null){
                setText("")
            }else{
                // Splitting and re-appending rebuilds the same text, e.g. "a\nb" appends "a\n" and
                // then "b". split returns at least one piece, so i ends on a valid index for the
                // final append.
                val lands=land.split("\n").toTypedArray()
                var i=0
                while (i<lands.size-1){
                    append(lands[i]+"\n")
                    i++
                }
                append(lands[i])
            }
        }
    }

    private fun bindEditButtons() {
        findViewById<LinearLayout>(R.id.ll_ac).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    // AC resets to "0" rather than empty and leaves justEvaluated as it is. A
                    // following 0 keeps "0", a point gives "0." and + gives "0+".
                    expression="0"
                    this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                }
            })
        }

        findViewById<LinearLayout>(R.id.ll_del).apply{
            setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View) {
                    // Removes one character from any text, including a result after "=".
                    // justEvaluated is not reset, so a digit typed next still replaces the whole
                    // expression, while an operator continues from the shortened text.
                    if(expression.length>0){
                        expression=expression.substring(0,expression.length-1)
                        this@CalculatorActivity.findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
                    }
                }
            })
        }
    }

    /**
     * Cleans the expression, evaluates it and publishes the result. The cleaned text goes to tvNow
     * and into the history entry before evaluation; then the formatted result replaces expression
     * and tvNow, and justEvaluated is set.
     */
    private fun evaluateExpression() {
        var leftParens = 0
        var rightParens = 0
        var result = 0.0
        val len: Int = expression.length
        var i = 0
        // A single pass counts parentheses and, at the last index only, drops a trailing operator,
        // so "5+" becomes "5". Only one character is dropped, and because the index is already at
        // the end, the shorter string does not upset the loop bound len.
        while (i < len) {
            if (expression[i] == '(') leftParens++
            if (expression[i] == ')') rightParens++
            if (i == expression.length - 1) {
                if (isOperatorChar(expression[i])) {
                    expression = expression.substring(0, expression.length - 1)
                }
            }
            i++
        }

        // close any parentheses left open
        var openParens: Int = leftParens - rightParens
        // For example, "(2×(3+1" has two '(' and no ')', so it gets "))". More ')' than '(' gives
        // a negative count and adds nothing.
        while (openParens > 0) {
            expression += ")"
            openParens--
        }

        // The cleaned text is shown and recorded first, so the history line shows what was
        // actually evaluated.
        findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
        resultText = ("\n"+expression)
        result = evaluator.evaluate(expression,scale,0)
        // A result equal to Double.MAX_VALUE is shown as "Math Error" instead of a number.
        if (result == Double.MAX_VALUE) {
            expression = "Math Error"
        } else {
            expression = result.toString()
            // Double.toString always yields at least three characters, so length-2 is in range. A
            // trailing ".0" is cut, e.g. 8.0 becomes "8" while 0.5 stays "0.5"; exponent forms
            // such as "1.0E10" are left as they are.
            if (expression[expression.length-2].equals('.')) {
                if (expression[expression.length - 1].equals('0'))
                    expression = expression.substring(0, expression.length - 2)
            }
        }
        // resultText now reads like "\n5+3=8" and is appended below any earlier history or "land"
        // text.
        resultText += ("=$expression")
        findViewById<AutoScaleTextView>(R.id.tx_result).apply{
            append(resultText)

            // Scrolls so that the newest line stays visible. For example, 10 lines of 40 px in a
            // 300 px view scroll to y=100, while text shorter than the view stays at the top.
            val scrollAmount = (lineCount * lineHeight)
            if(scrollAmount> height)
                scrollTo(0,scrollAmount-height)
        }

        findViewById<AutoScaleTextView>(R.id.tvNow).setText(expression)
        // Set last, so the next digit or point starts a new expression, while an operator resets
        // the flag and builds on this result.
        justEvaluated = 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_calculator
    }

    /**
     * The cast throws when no "currencyModel" extra is present, so the screen must be opened with
     * one, as start does. bindEditButtons must stay after bindResultActions, because both set the
     * ll_ac listener and the later one wins.
     */
    override fun initView2() {
        currencyModel = intent.getSerializableExtra("currencyModel") as CurrencyModel
        initView()
        setupResultView()
        bindDigitButtons()
        bindOperatorButtons()
        bindResultActions()
        bindEditButtons()
    }

    companion object {

        /**
         * Puts the model under the "currencyModel" key that initView2 reads back with
         * getSerializableExtra; the two keys must match.
         */
        fun start(context: Context, currencyModel: CurrencyModel) {
            context.startActivity(Intent(context, CalculatorActivity::class.java).apply {
                putExtra("currencyModel",currencyModel)
            })
        }
    }
}
