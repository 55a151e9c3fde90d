/*
 * Shows a searchable list of currencies that the user picks from, with a search box as the list
 * header and a side letter bar for jumping through the list. On each resume the presenter is asked
 * for data and hands back the full list and a letter-to-position map through initList. Typing
 * filters and reorders that list into searchResult, and a tap is passed to the presenter together
 * with whichever list is on screen. Lists given to setSelectList are kept as a first and a latest
 * one, and leaving by back compares their codes and posts the outcome on EventBus.
 */
package com.pelvivio.android.xrater.ui.addmoney

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.baselibrary.util.Logger
import com.base.baselibrary.util.StatusBarUtils
import com.base.baselibrary.util.StringUtils
import com.base.baselibrary.view.widget.TitleLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.AddMoneyAdapter
import com.pelvivio.android.xrater.adapter.CurrencyItem
import com.pelvivio.android.xrater.adapter.CurrencySectionDecoration
import com.pelvivio.android.xrater.base.PActivity
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.common.EventMessage
import com.pelvivio.android.xrater.presenter.AddMoneyPresenter
import com.pelvivio.android.xrater.ui.sort.SortActivity
import com.pelvivio.android.xrater.utils.CurrencyListUtils
import com.pelvivio.android.xrater.view.CurrencySelectView
import com.pelvivio.android.xrater.widget.mycal.LetterSearchView

import com.base.baselibrary.util.DensityUtils

import kotlinx.android.synthetic.main.activity_add_money.*

import skin.support.content.res.SkinCompatResources

import java.util.Locale
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddMoneyActivity : PActivity<AddMoneyPresenter>(), CurrencySelectView {

    /**
     * Set by the first setSelectList call and never replaced after that; postResult compares it
     * with secondList.
     */
    private var firstList: MutableList<CurrencyModel>? = null

    /**
     * Overwritten by every setSelectList call after the first, so it holds the latest list.
     */
    private var secondList: MutableList<CurrencyModel>? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddMoneyActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_add_money

    /**
     * Set once the query becomes non-empty and cleared only by the cancel button; the focus
     * listener reads it.
     */
    private var isTyping = false

    //分类adapter
    private lateinit var mAdapter: AddMoneyAdapter

    /**
     * The full list from initList, null until the presenter delivers it.
     */
    private var mList: MutableList<CurrencyItem>? = null

    /**
     * Non-null only while a non-empty query is shown, which tells the click handler which list the
     * tapped position belongs to.
     */
    private var searchResult: MutableList<CurrencyItem>? = null

    //右侧字母可滑动定位条
    private lateinit var mWordMap: ArrayMap<Char, Int>


    /**
     * Its provider always reads mList, never searchResult; headers are switched off while
     * searching.
     */
    private lateinit var decoration: CurrencySectionDecoration

    private lateinit var cancelImg: ImageView
    private lateinit var editText: EditText


    /**
     * Registers for events, wires the title bar, then builds the list, header and listeners.
     */
    override fun initView2() {
        StatusBarUtils.setStatusBarColor(mContext, SkinCompatResources.getColor(mContext, R.color.statusBarManager))
        registerBus()
        initTitleBar()
        initRecycler()
    }

    /**
     * The check avoids a second register call, which EventBus rejects with an exception.
     */
    private fun registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        add_money_list.layoutManager = layoutManager

        decoration = CurrencySectionDecoration(mContext, object : CurrencySectionDecoration.ItemProvider {
            override fun getItem(position: Int) = mList!![position]
        })
        add_money_list.addItemDecoration(decoration)

        // mList is still null here, so the adapter starts empty and gets its data from setNewData
        // in initList.
        mAdapter = AddMoneyAdapter(mList)
        val headView = LayoutInflater.from(this).inflate(R.layout.item_add_search_view, null, false)
        // The search header is a fixed 64dp tall, converted to pixels for this screen.
        val height = DensityUtils.dp2px(this, 64f)

        headView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        mAdapter.addHeaderView(headView)

        editText = headView.findViewById(R.id.search_edt)
        val cancel = headView.findViewById<TextView>(R.id.add_search_cancel)
        cancelImg = headView.findViewById(R.id.search_cancel)
        editText.addTextChangedListener(textWatcher)

        //在搜索状态下，取消焦点时候，设置光标在末尾输入
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cancel.setTextColor(Color.parseColor("#ffffff"))
            } else {
                // When focus is lost in the middle of a non-empty query, focus is taken back and
                // the caret moved to the end, so the query stays editable.
                if (isTyping && !StringUtils.isEmpty(editText.text.toString())) {
                    editText.isFocusable = true
                    editText.isFocusableInTouchMode = true
                    editText.requestFocusFromTouch()
                    editText.setSelection(editText.text.toString().length);
                }
                cancel.setTextColor(Color.parseColor("#80ffffff"))
            }
        }
        mAdapter.setHeaderAndEmpty(false)
        add_money_list.adapter = mAdapter

        cancel.setOnClickListener {
            // isTyping is cleared before the text and focus are, so the focus listener does not
            // grab focus back; the empty text then runs cancelSearch through the watcher.
            isTyping = false
            editText.setText("")
            editText.clearFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        // Clearing through the icon restores the full list through the watcher but leaves isTyping
        // and focus as they are.
        cancelImg.setOnClickListener { editText.setText("") }

        add_money_letter_search.setOnLetterSelectedListener(object : LetterSearchView.OnLetterSelectedListener {
            override fun onLetterSelected(word: Char) {
                Logger.log("select word is " + word)
                // initList must already have run, or this throws. A letter that no currency starts
                // with has no entry in mWordMap and goes on as -1, which scrollToLetter ignores.
                val position = mWordMap[word]
                scrollToLetter(position ?: -1)
            }
        })

        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A search in progress means the adapter shows searchResult, so the position is
                // looked up there and flagged true; otherwise it refers to mList.
                if (searchResult != null) {
                    mPresenter.select(searchResult!!, position, true)
                } else if (mList != null) {
                    mPresenter.select(mList!!, position, false)
                }
            }

        })

    }

    private fun initTitleBar() {
        // The right button opens the sort screen; the left one posts the comparison result before
        // finishing.
        add_money_title.setRightClickListener(View.OnClickListener {
            SortActivity.Companion.start(mContext)
        })

        add_money_title.setLeftClickListener(View.OnClickListener {
            postResult()
            finish()
        })
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // An empty query leaves search mode through cancelSearch.
            if (s!!.isNotEmpty()) {
                isTyping = true
                cancelImg.visibility = View.VISIBLE
                add_money_letter_search.visibility = View.GONE
                decoration.setShowSectionHeaders(false)
                // Filtered items are ordered by where the upper-cased query appears literally in
                // searchStr. Items without a literal hit get 1000, so they go last. The sort is
                // stable, so ties keep mList order.
                val newList = mList?.filter { matchItem(it, s.toString()) }?.sortedWith(
                        Comparator<CurrencyItem> { o1, o2 ->
                            val position1 = o1.searchStr.indexOf(s.toString().toUpperCase()).takeIf { v -> v != -1 }
                                    ?: 1000
                            val position2 = o2.searchStr.indexOf(s.toString().toUpperCase()).takeIf { v -> v != -1 }
                                    ?: 1000
                            // For query "us", an item whose searchStr starts with "US" scores 0
                            // and sorts before one whose first literal hit is at 4, and an item
                            // matched only through matchPinyin scores 1000.
                            compareValues(position1, position2)
                        }
                )
                // The copy is kept so clicks index the same items the adapter shows; if mList is
                // null it stays empty.
                searchResult = mutableListOf()
                if (newList != null) {
                    (searchResult as MutableList<CurrencyItem>).addAll(newList)
                }
                mAdapter.setNewData(newList)
            } else {
                cancelSearch()
            }
        }
    }

    /**
     * Splits searchStr on "#" and is true if any part passes matchPinyin; once one part matches,
     * the rest are skipped.
     */
    private fun matchItem(item: CurrencyItem, query: String) = item.searchStr.split("#").fold(false) { matched, part ->
        if (matched) {
            true
        } else {
            matchPinyin(query, part)
        }
    }

    /**
     * Brings back the letter bar, the section headers and the full list. isTyping is left
     * unchanged.
     */
    fun cancelSearch() {
        cancelImg.visibility = View.GONE
        add_money_letter_search.visibility = View.VISIBLE
        decoration.setShowSectionHeaders(true)
        searchResult = null
        mAdapter.setNewData(mList)
    }

    /**
     * Replaces both the full list and the letter map, then shows the full list.
     */
    override fun initList(list: MutableList<CurrencyItem>, wordMap: ArrayMap<Char, Int>) {
        this.mList = list
        this.mWordMap = wordMap
        mAdapter.setNewData(list)
    }

    /**
     * True if str contains at least one character in the range U+4E00 to U+9FA5.
     */
    fun isCnChar(str:String):Boolean{
        val regex = Pattern.compile("[\u4e00-\u9fa5]");
        val matcher = regex.matcher(str);
        if (matcher.find()){
            return true
        }else{
            return false
        }
    }

    /**
     * Both strings are upper-cased, and the first characters must be equal. Longer queries must
     * then appear in order as a subsequence of the candidate: "ud" against "USD" finds U, leaving
     * "SD", then D, so it matches, while "du" fails at the first character.
     */
    private fun matchPinyin(query: String, candidate: String): Boolean {
        val upperQuery = query.toUpperCase(Locale.ROOT)
        var upperCandidate = candidate.toUpperCase(Locale.ROOT)
        if (upperQuery.isEmpty() || upperCandidate.isEmpty()) return false
        if (!java.lang.String.valueOf(upperCandidate[0])
                        .startsWith(java.lang.String.valueOf(upperQuery[0])))
            return false
        if (upperQuery.isNotEmpty() && upperQuery.length >= 2) {
            var matched = false
            upperQuery.forEach {
                if (upperCandidate.indexOf(it) == -1) {
                    return false
                }
                // Keeps only the text after the first occurrence of this character, so "USD" for
                // "U" leaves "SD", and a letter the query repeats is looked for after that.
                upperCandidate = upperCandidate.substring(upperCandidate.indexOf(it) + 1)
                matched = true
            }
            return matched
        }
        // Only a one-character query reaches here, and since the first characters already matched,
        // this is true.
        return upperCandidate.contains(upperQuery)
    }

    /**
     * -1 means no position was found and is ignored; the offset of 0 puts the item at the top
     * instead of just bringing it into view.
     */
    private fun scrollToLetter(position: Int) {
        if (position == -1) {
            return
        }
        add_money_list.scrollToPosition(position)
        val layoutManager = add_money_list.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun eventBusTransMsg(msg: EventMessage) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerBus so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back posts the result before the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postResult()
        }
        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // On a delete key press the last character is dropped and the caret placed at the
                // end, which runs the text watcher on the shorter query.
                if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    val text = editText.text.toString()
                    if (text.isNotEmpty()) {
                        val trimmed = text.substring(0, text.length - 1)
                        editText.setText(trimmed)
                        editText.setSelection(trimmed.length)
                    }
                }
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    private fun postResult() {
        // Posts a fixed message code with "true" or "false" as text, depending on whether the
        // first and latest selection lists have equal currency codes.
        val codesEqual = CurrencyListUtils.isCurrencyCodesEqual(firstList, secondList)
        EventBus.getDefault().post(EventMessage(2020031801, codesEqual.toString()))
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the sort screen reloads the list.
        mPresenter.getData()
    }

    override fun selectOver() {
        // Redraws every row after the presenter finishes a selection.
        mAdapter.notifyDataSetChanged()
    }

    override fun setSelectList(list: List<CurrencyModel>) {
        // The first list received is kept for good; every later one replaces secondList.
        if (this.firstList == null) {
            this.firstList = list as MutableList<CurrencyModel>
        } else {
            secondList = list as MutableList<CurrencyModel>
        }
    }
}
