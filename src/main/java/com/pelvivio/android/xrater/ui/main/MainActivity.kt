/*
 * Hosts a three-tab screen whose tabs swap fragments, plus a numeric keypad that edits an amount
 * for the current currency. Switching tabs goes through selectTab, which selects the new tab
 * (showing or adding its fragment) and then unselects the old one (hiding its fragment), keeping
 * selectedIndex and oldPosition in step. Keypad presses edit inputText, and updateDisplayPrice
 * writes the shown amount into currencyModel and posts the model on EventBus. Incoming EventBus
 * messages either set the currency and open the keypad, or clear the input and rebuild every tab
 * and fragment through initView.
 */
package com.pelvivio.android.xrater.ui.main

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import butterknife.ButterKnife
import com.base.baselibrary.util.AppManager
import com.base.baselibrary.util.EventBusHelper
import com.base.baselibrary.util.JsonUtils
import com.base.baselibrary.language.LocaleUtils
import com.base.baselibrary.util.Logger
import com.base.baselibrary.util.StatusBarUtils
import com.base.baselibrary.util.StringUtils
import com.base.baselibrary.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.base.PActivity
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.common.EventMessage
import com.pelvivio.android.xrater.common.PreferenceHelper
import com.pelvivio.android.xrater.ui.converter.ConverterFragment
import com.pelvivio.android.xrater.ui.me.MeFragment
import com.pelvivio.android.xrater.presenter.MainPersenter
import com.pelvivio.android.xrater.ui.calculator.CalculatorActivity
import com.pelvivio.android.xrater.ui.quotes.QuotesFragment
import com.pelvivio.android.xrater.utils.NumberFormatUtils
import com.pelvivio.android.xrater.view.PlaceholderView
import skin.support.content.res.SkinCompatResources
import kotlinx.android.synthetic.main.active_main_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : PActivity<MainPersenter>(), PlaceholderView {
    private var selectedIndex: Int = 0// 当前选中的tab项
    private var oldPosition: Int = 0//上次选中的tab项
    /**
     * All three arrays are indexed by tab position 0 to 2, in the same order as the fragments
     * array.
     */
    private lateinit var tabImages: Array<Int>// 未选中图标
    private lateinit var tabImagesChecked: Array<Int>//选中时图标
    private lateinit var tabTitles: Array<String>// tab标题
    /**
     * The clicked view's tag is the tab index set in bindTabs. A click on the tab that is already
     * selected returns early, so its fragment is not shown again and the tab is not restyled.
     */
    private val tabClickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        if (oldPosition == position) {
            return@OnClickListener
        }
        selectTab(position)
    }

    /**
     * Restores the unselected colour and icon for the tab at its tagged index and hides that tab's
     * fragment. The fragment stays added, so selecting the tab again only has to show it.
     */
    private fun setTabUnselected(tab: TabLayout.Tab) {
        val position = tab.tag as Int
        val tabView = tab.customView!!

        tabView.findViewById<TextView>(R.id.tv_title).also { tv ->
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.mian_tab_uncheck))
        }
        tabView.findViewById<ImageView>(R.id.iv_title).also {
            it.setImageResource(tabImages[position])
        }

        // 当前隐藏的fragment
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Hiding it in its own transaction, after setTabSelected has shown or added the new one,
        // means the old fragment is gone from view once both commits run.
        ft.hide(fragments[position])
        ft.commit()
    }

    /**
     * Filled by initData with fresh instances on every initView run. They are added to
     * R.id.realtabcontent lazily, the first time their tab is selected.
     */
    private lateinit var fragments: Array<Fragment>
    private var inputState: Int = 0
    private var currencyModel: CurrencyModel? = null
    private var lastBackPressTime: Long = 0
    private var inputText = ""
    /**
     * The old tab is looked up before setTabSelected runs, because setTabSelected overwrites
     * oldPosition with the new index.
     */
    private fun selectTab(position: Int) {
        selectedIndex = position
        val oldTab = tabLayout.getTabAt(oldPosition)
        val newTab = tabLayout.getTabAt(position)
        newTab?.let { setTabSelected(it) }
        oldTab?.let { setTabUnselected(it) }
    }

    /**
     * Turns inputText into currencyModel.showPrice and broadcasts the model. With a null
     * currencyModel the safe calls skip the assignment, but the post still happens.
     */
    private fun updateDisplayPrice() {
        // Text over 11 characters is cut to its first 11, and the method returns without changing
        // showPrice or posting, so a 12-character text becomes 11 characters and the display keeps
        // its previous value.
        if (inputText.length > 11) {
            inputText = inputText.substring(0, 11)
            return
        } else if (StringUtils.isEmpty(inputText)) {
            // Clearing all input, for example with AC, shows an empty price rather than "0".
            currencyModel?.showPrice = ""
        } else {
            // Because && binds tighter than ||, this reads decimal == 0 || (contains '.' && not an
            // integer). When it holds, the text is parsed as a Double and the formatted string is
            // shown; inputText keeps what was typed, so a zero inside the decimals stays.
            currencyModel?.showPrice = if (PreferenceHelper.Companion.decimal == 0 || inputText.contains(".") && !StringUtils.isInteger(inputText)) {
                NumberFormatUtils.Companion.formatWithDefaultScale(inputText.toDouble())
            } else inputText
        }
        // Subscribers get the model's string form, not the object itself.
        EventBus.getDefault().post(EventMessage(2020032302, currencyModel.toString()))
    }

    /**
     * The order matters: initData fills the arrays that addTabs and createTabView read, bindTabs
     * needs the custom views that addTabs attached, and selecting tab 0 needs the fragments array.
     */
    private fun initView() {
        StatusBarUtils.setStatusBarColor(mContext, SkinCompatResources.getColor(mContext, R.color.blue))
        initData()
        addTabs()
        bindTabs()
        tabLayout.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.main_tab_color))
        // Tab 0 is always the one selected after a build, including a rebuild triggered from
        // onEvent.
        setTabSelected(tabLayout.getTabAt(0)!!)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Closes the keypad before opening the calculator screen; with no currency set, only the
        // keypad closes.
        ll_more.setOnClickListener {
            setCalculationVisible(false)
            currencyModel?.let { model ->
                CalculatorActivity.start(mContext, model)
            }
        }
        ll_down.setOnClickListener {
            setCalculationVisible(false)
        }
        // Backspace: drops the last character, and does nothing to an empty text, before
        // refreshing the display.
        ll_clear.setOnClickListener {
            if (inputText.isNotEmpty()) {
                inputText = inputText.substring(0, inputText.length - 1)
            }
            updateDisplayPrice()
        }
        ll_ac.setOnClickListener {
            inputText = ""
            updateDisplayPrice()
        }


        // When inputState is 1, the next key press starts a new text instead of appending to the
        // old one.
        btn_0.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            // Rules for zero: an empty text becomes "0"; a lone "0" stays "0", so no leading zeros
            // pile up; a lone non-digit stays unchanged; any other single digit gets a zero, so
            // "5" becomes "50".
            inputText = if (inputText.isEmpty()) {
                inputText + "0"
            } else if (inputText.length == 1) {
                if (inputText[0] == '0') {
                    "" + inputText
                } else if (isDigit(inputText[0])) {
                    inputText + "0"
                } else {
                    inputText
                }
            } else {
                // For two or more characters, a trailing '0' that follows a non-digit is left as
                // it is; otherwise a zero is appended, so "12" becomes "120".
                if (!isDigit(inputText[inputText.length - 2]) && inputText[inputText.length - 1] == '0') {
                    "" + inputText
                } else {
                    inputText + "0"
                }
            }
            updateDisplayPrice()
        }

        // Each digit key 1 to 9 follows the same pattern. The digit is appended to empty text, or
        // after a digit, an operator, '(' or '.'. After any other character the press is ignored,
        // and the display is refreshed either way.
        btn_1.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "1"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "1"
                }
            }
            updateDisplayPrice()
        }

        btn_2.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "2"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "2"
                }
            }
            updateDisplayPrice()
        }

        btn_3.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "3"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "3"
                }
            }
            updateDisplayPrice()
        }

        btn_4.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "4"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "4"
                }
            }
            updateDisplayPrice()
        }

        btn_5.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "5"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "5"
                }
            }
            updateDisplayPrice()
        }

        btn_6.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "6"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "6"
                }
            }
            updateDisplayPrice()
        }

        btn_7.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "7"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "7"
                }
            }
            updateDisplayPrice()
        }

        btn_8.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "8"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "8"
                }
            }
            updateDisplayPrice()
        }

        btn_9.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            if (inputText.isEmpty()) {
                inputText += "9"
            } else {
                val c: Char = inputText[inputText.length - 1]
                if (isDigit(c) || isOperator(c) || c == '(' || c == '.') {
                    inputText += "9"
                }
            }
            updateDisplayPrice()
        }

        // The point key also begins a fresh text when inputState is 1.
        btn_dot.setOnClickListener {
            if (inputState == 1) {
                inputText = ""
                inputState = 0
            }
            // Empty text or a trailing operator gets "0.", and a trailing digit gets "." unless the
            // amount has its point. Anything else adds nothing, so "3." or "1.5" stays as it is.
            inputText += if (inputText.length == 0 || isOperator(inputText[inputText.length - 1])) {
                "0."
            } else if (isDigit(inputText[inputText.length - 1]) && !inputText.contains(".")) {
                "."
            } else {
                ""
            }
            updateDisplayPrice()
        }
    }

    private fun bindTabs() {
        // The tab's tag, its index, is copied onto the parent of its custom view. That is the view
        // that gets the click listener, and tabClickListener reads the index back from it.
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.let { tab ->
                val tabView = tab.customView!!.parent as View
                tabView.tag = i
                tabView.setOnClickListener(tabClickListener)
            }
        }
    }

    /**
     * Builds the icon and title arrays for the current language, since the titles come from
     * getString each time initView runs.
     */
    private fun initData() {
        tabImages = arrayOf(
            R.mipmap.tab_converter_normal,
            R.mipmap.tab_quotes_normal,
            R.mipmap.tab_me_normal
        )
        tabImagesChecked = arrayOf(
            R.mipmap.tab_converter_checked,
            R.mipmap.tab_quotes_checked,
            R.mipmap.tab_me_checked
        )
        tabTitles = arrayOf(getString(R.string.convertor_label), getString(R.string.quotes_label), getString(R.string.me_label))
        // Each call creates new fragment instances. When initView runs again, the earlier ones that
        // were added are removed first, so none stays in the container.
        if (this::fragments.isInitialized) supportFragmentManager.beginTransaction().apply { fragments.filter { it.isAdded }.forEach { remove(it) } }.commit()
        // The order here must match the icon and title arrays, since all of them share the tab
        // index.
        fragments = arrayOf(ConverterFragment(), QuotesFragment(), MeFragment())
    }

    /**
     * Removing every tab first lets a rebuild start clean instead of adding three more tabs. Each
     * tab's tag holds its index for setTabSelected and setTabUnselected.
     */
    private fun addTabs() {
        tabLayout.removeAllTabs()
        for (i in tabImages.indices) {
            val tab = tabLayout.newTab()
            tab.tag = i
            tab.customView = createTabView(i)
            tabLayout.addTab(tab)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.active_main_activity
    }

    /**
     * Registers for EventBus so that onEvent gets messages, and applies the saved language before
     * the views and titles are built.
     */
    override fun initView2() {
        ButterKnife.bind(this)
        EventBusHelper.register(this)
        LocaleUtils.wrapContext(this, LocaleUtils.getSaveLanguage())// 程序运行时更改语言
        initView()
    }

    override fun onDestroy() {
        // Unregistering comes before super.onDestroy. Any exception from super.onDestroy is logged
        // and not rethrown.
        EventBusHelper.unregister(this)
        try {
            super.onDestroy()
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
    }

    // ************************************** EventBus 事件事件 ********************************************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage) {
        // Both checks for type 2020032301 replace currencyModel with the decoded message. The
        // input is cleared only when the currency code differs, so the same currency keeps the
        // typed amount.
        val type = msg.type
        val message = msg.message
        //进入计算器
        if (type == 2020032301) {
            val model = JsonUtils.fromJson(message, CurrencyModel::class.java)
            if (!StringUtils.isEqual(model.code, currencyModel?.code)) {
                inputText = ""
            }
            currencyModel = model
            // Showing the keypad hides the tab bar.
            setCalculationVisible(true)
        }

        if (type == 2020032301) {
            val model = JsonUtils.fromJson(message, CurrencyModel::class.java)
            if (!StringUtils.isEqual(model.code, currencyModel?.code)) {
                inputText = ""
            }
            currencyModel = model
        }
        // 重置输入并刷新界面
        if (type == 2020040101) {
            // Clears the input state and the currency, then rebuilds the tabs and fragments.
            // initData removes the previously added fragments first.
            inputText = ""
            inputState = 0
            currencyModel = null
            initView()
        }
    }

    /**
     * A back press is always consumed. The first one shows a toast and records the time, and a
     * second within 2000 ms exits through AppManager. For example, presses 1500 ms apart exit,
     * while presses 2500 ms apart show the toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode === KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                AppManager.getInstance().exit(mContext)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Shows the selected fragment again on resume if it has been added, undoing any earlier
        // hide of that fragment.
        if (fragments[selectedIndex].isAdded()) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.show(fragments[selectedIndex])
            ft.commit()
        }
    }

    fun initPersonalInfo() {
    }

    /**
     * 创建指定Tab页的View
     *
     * @param position 页的索引
     */
    private fun createTabView(position: Int): View {
        // Inflated without a parent, then given the tab's title and its unselected icon.
        // setTabSelected swaps in the checked icon later.
        val tabView = LayoutInflater.from(mContext).inflate(R.layout.ui_tab_layout, null)
        tabView.findViewById<TextView>(R.id.tv_title).also {
            it.text = tabTitles[position]
        }
        tabView.findViewById<ImageView>(R.id.iv_title).let {
            it.setImageResource(tabImages[position])
        }
        return tabView
    }

    /**
     * 设置计算器或者转换器显示
     */
    private fun setCalculationVisible(isCalculationVisible: Boolean) {
        // The keypad and the tab bar take turns on screen. Showing the keypad only changes the
        // views when it is not already visible, while hiding it always resets both views.
        if (isCalculationVisible) { // 计算器显示
            if (main_calculation.getVisibility() != View.VISIBLE) {
                tabLayout_ll.setVisibility(View.GONE)
                main_calculation.setVisibility(View.VISIBLE)
            }
        } else { // tab显示
            tabLayout_ll.setVisibility(View.VISIBLE)
            main_calculation.setVisibility(View.GONE)
        }
    }

    /**
     * 选中Tab项
     */
    private fun setTabSelected(tab: TabLayout.Tab) {
        // Sets both selectedIndex and oldPosition from the tab's tag, so the next tab click
        // compares against this tab.
        selectedIndex = tab.tag as Int
        oldPosition = selectedIndex

        val tabView = tab.customView!!

        val fm = supportFragmentManager
        val ft: FragmentTransaction
        tabView.findViewById<TextView>(R.id.tv_title).also { tv ->
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.mian_tab_check))
        }
        tabView.findViewById<ImageView>(R.id.iv_title).also {
            it.setImageResource(tabImagesChecked[selectedIndex])
        }
        // The first selection of a tab adds its fragment to R.id.realtabcontent. Later selections
        // only show the fragment that setTabUnselected hid.
        if (fragments[selectedIndex].isAdded) {
            ft = fm.beginTransaction()
            ft.show(fragments[selectedIndex])
            ft.commit()
        } else {
            ft = fm.beginTransaction()
            ft.add(R.id.realtabcontent, fragments[selectedIndex])
            ft.commit()
        }
    }

    /**
     * 判断是否数字
     */
    private fun isDigit(c: Char): Boolean {
        // Scans the ten digit characters. The counter reaches 10 only when none matches, so any
        // other character returns false.
        val digit = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
        var ret = 0
        while (ret < 10) {
            if (digit[ret] == c) {
                break
            }
            ret++
        }
        return ret != 10
    }

    // 判断是否运算符 + - × /
    private fun isOperator(c: Char): Boolean {
        // The four operators include the multiplication sign '×', not '*'. The counter reaches 4
        // only when nothing matches.
        val opera = charArrayOf('+', '-', '×', '/')
        var ret = 0
        while (ret < 4) {
            if (opera[ret] == c) {
                break
            }
            ret++
        }
        return ret != 4
    }
}
