/*
 * Shows a currency picker: a list with a letter index bar and a search box added as the list's
 * header. Each time the screen resumes, the presenter is asked for data, which comes back through
 * initList as the items plus a letter-to-position map. initList then runs the text watcher again,
 * so whatever is in the box decides whether the full list or a filtered, ranked list is shown.
 * Tapping a row posts the chosen currency on EventBus, using one of two message codes picked by
 * the isDetail extra, and closes the screen. initView2 has to create the views, decoration and
 * adapter before initList arrives.
 */
package com.pelvivio.android.xrater.ui.selectMoney

import android.app.Activity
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
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.CurrencyItem
import com.pelvivio.android.xrater.adapter.CurrencyPickerAdapter
import com.pelvivio.android.xrater.adapter.CurrencySectionDecoration
import com.pelvivio.android.xrater.base.PActivity
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.view.CurrencyIndexListView
import com.pelvivio.android.xrater.common.EventMessage
import com.pelvivio.android.xrater.presenter.SelectMoneyPresenter
import com.pelvivio.android.xrater.ui.sort.SortActivity
import com.pelvivio.android.xrater.utils.AppConst
import com.pelvivio.android.xrater.widget.mycal.LetterSearchView
import com.base.baselibrary.util.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources

class SelectMoneyActivity : PActivity<SelectMoneyPresenter>() ,
    CurrencyIndexListView {


    /**
     * True while the box holds text; the focus listener reads it to keep focus in the box during a
     * search.
     */
    private var mSearching = false
    /**
     * The full list from the presenter; the section decoration and unfiltered clicks both index
     * into it.
     */
    private var mList: List<CurrencyItem>? = null
    /**
     * A copy of the current matches, or null when no search is active; clicks use it first so a
     * tapped row maps to the filtered data.
     */
    private var mSearchList: List<CurrencyItem>? = null
    /**
     * Maps an index letter to the adapter position of its first row; it is only set by initList.
     */
    private lateinit var mWordMap : ArrayMap<Char, Int>
    private lateinit var mAdapter: CurrencyPickerAdapter

    private lateinit var mDecoration: CurrencySectionDecoration

    override fun getLayoutId(): Int {
        return R.layout.activity_select_money
    }

    private lateinit var mEditText: EditText

    private lateinit var mCancelImg: ImageView

    companion object{
        const val KEY_CODE = "key_code"
        const val IS_DETAIL = "isDetail"

        /**
         * Opens the picker for result with request code 1, passing the current currency code and
         * which of the two result messages to post.
         */
        fun start(context: Activity, code: String , isDetail : Boolean) {
            val intent = Intent(context, SelectMoneyActivity::class.java)
            intent.putExtra(KEY_CODE, code)
            intent.putExtra(IS_DETAIL, isDetail)
            context.startActivityForResult(intent, 1)
        }

    }

    private var mCode: String? = null

    private var mDetail = false

    override fun initView2() {
        StatusBarUtils.setStatusBarColor(mContext, SkinCompatResources.getColor(mContext, R.color.c_0079ff))
        val title = resources.getString(R.string.currency_select_title)
        findViewById<TitleLayout>(R.id.select_money_title).setTitle(title)
        mCode = intent.getStringExtra(KEY_CODE)
        mDetail = intent.getBooleanExtra(IS_DETAIL, false)
        // Without a code, the screen keeps only its title and sets up no list, listeners or
        // EventBus registration.
        if (mCode==null){
            return
        }
        registerEventBus()

        findViewById<TitleLayout>(R.id.select_money_title).setRightClickListener {
            SortActivity.start(mContext)
        }
        findViewById<TitleLayout>(R.id.select_money_title).setLeftClickListener {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.select_money_list).layoutManager = layoutManager
        mDecoration = CurrencySectionDecoration(mContext, object : CurrencySectionDecoration.ItemProvider {
            override fun getItem(position: Int): CurrencyItem {
                return mList!![position]
            }
        })
        findViewById<RecyclerView>(R.id.select_money_list).addItemDecoration(mDecoration)
        mAdapter = CurrencyPickerAdapter(mList,mCode)
        //添加头部 搜索框
        val header = LayoutInflater.from(this).inflate(R.layout.view_search, null, false)
        header.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(this, 64f)
        )
        mAdapter.addHeaderView(header)
        mEditText = header.findViewById(R.id.search_edt)
        val cancelText = header.findViewById<TextView>(R.id.view_search_cancel)
        mCancelImg = header.findViewById<ImageView>(R.id.search_cancel)
        mEditText.addTextChangedListener(mTextWatcher)
        // Text colour is full white while focused and white at 0x80 alpha (about half) otherwise.
        mEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                cancelText.setTextColor(Color.parseColor("#ffffff"))
            } else {
                // Losing focus during a search with text in the box takes focus back and puts the
                // cursor at the end, so the box stays active.
                if (mSearching){
                    if (!StringUtils.isEmpty(mEditText.text.toString())) {
                        mEditText.isFocusable = true
                        mEditText.isFocusableInTouchMode = true
                        mEditText.requestFocusFromTouch()
                       // 将光标移到最后
                        mEditText.setSelection(mEditText.text.toString().length)
                    }
                }
                cancelText.setTextColor(Color.parseColor("#80ffffff"))
            }
        }


        mAdapter.setHeaderAndEmpty(false)
        findViewById<RecyclerView>(R.id.select_money_list).adapter = mAdapter
        // Clearing the text fires the watcher, which calls cancelSearch. mSearching is reset
        // first, so the focus listener lets the box lose focus, and then the keyboard is hidden.
        cancelText.setOnClickListener {
            mSearching = false
            mEditText.setText("")
            mEditText.clearFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
        }
        mCancelImg.setOnClickListener {
            mEditText.setText("")
        }
        findViewById<LetterSearchView>(R.id.select_money_letter_search).setOnLetterSelectedListener(object : LetterSearchView.OnLetterSelectedListener{
            override fun onLetterSelected(word: Char) {
                Logger.log("select word is $word")
                // A letter with no entry in the map gives null and does nothing.
                val pos = mWordMap[word]
                if(pos!=null){
                    scrollToPositionAtTop(pos)
                }
            }
        })

        findViewById<LetterSearchView>(R.id.select_money_letter_search).setWords(
            AppConst.LETTERS)

        findViewById<LetterSearchView>(R.id.select_money_letter_search).invalidate()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            var finalCurrency:CurrencyModel? = null
            // A non-null mSearchList means the adapter is showing matches, so the position indexes
            // that list rather than the full one.
            if (mSearchList!=null){
                finalCurrency = mSearchList!![position].data
            }else{
                if (mList!=null){
                    finalCurrency = mList!![position].data
                }
            }
            if (finalCurrency!=null){
                if (mDetail){
                    EventBus.getDefault().post(EventMessage(2020040201,finalCurrency.toString()))
                }else{
                    EventBus.getDefault().post(EventMessage(2020033101,finalCurrency.toString()))
                }
            }
            finish()
        }

    }

    private fun registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so it checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Undoes a search: hides the clear icon, shows the letter bar and section headers again, drops
     * the match list and hands the full list back to the adapter.
     */
    fun cancelSearch(){
        mCancelImg.visibility = View.GONE
        findViewById<LetterSearchView>(R.id.select_money_letter_search).visibility = View.VISIBLE
        mDecoration.setShowSectionHeaders(true)
        mSearchList = null
        mAdapter.setNewData(mList)
    }

    override fun initList(list: List<CurrencyItem>, wordMap : ArrayMap<Char,Int>) {
        this.mList = list
        this.mWordMap = wordMap
        // A search still in the box filters the new list, so the rows shown and the list that
        // clicks index stay the same; an empty box shows the whole list.
        mTextWatcher.onTextChanged(mEditText.text, 0, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A delete key that reaches the activity removes the last character itself and puts the cursor
     * at the end, for example "USD" becomes "US". The event still goes on to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (null != event) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    val str: String = mEditText.text.toString()
                    if (str.length > 0) {
                        val trimmed = str.substring(0, str.length - 1)
                        mEditText.setText(trimmed)
                        mEditText.setSelection(trimmed.length)
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The data is reloaded on every resume, for example after coming back from SortActivity,
        // and it arrives through initList.
        mPresenter.getData()
    }

    fun selectOver() {
        mAdapter.notifyDataSetChanged()
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any text starts a search: the letter bar and section headers are hidden, since
            // positions no longer follow the letter groups.
            if (s!!.isNotEmpty()) {
                mSearching = true
                mCancelImg.visibility = View.VISIBLE
                findViewById<LetterSearchView>(R.id.select_money_letter_search).visibility = View.GONE
                mDecoration.setShowSectionHeaders(false)
                val matches = mList?.filter {
                    matchesModel(it, s.toString())
                }?.sortedWith(Comparator { o1, o2 ->
                        val position1 = o1.searchStr.indexOf(s.toString().uppercase()).takeIf { it!=-1 } ?: 1000
                        val position2 = o2.searchStr.indexOf(s.toString().uppercase()).takeIf { it!=-1 } ?: 1000
                        compareValues(position1, position2)
                })
                mSearchList = ArrayList(matches.orEmpty())
                mAdapter.setNewData(matches)
            } else {
                cancelSearch()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // 搜索词与搜索文本中以 # 分隔的任一部分匹配即可
    private fun matchesModel(item: CurrencyItem, searchKey: String): Boolean {
        // firstOrNull stops at the first '#'-separated part that matches, and a non-null result
        // means the item matches.
        var isMatch = item.searchStr.split("#").firstOrNull {
             val isMatch = matchesWord(searchKey, it)
             if (isMatch){
                 return@firstOrNull true
             }
            return@firstOrNull false
        } != null
        return isMatch
    }

    /**
     * Case-insensitive match: the first letters must be equal, and every query character must then
     * appear in order in what is left of the target. For example, "UD" against "USD": U is found
     * at 0, leaving "SD", then D is found, so it matches. "DU" fails at once on the first letter.
     */
    private fun matchesWord(sourceText: String, targetText: String): Boolean {
        var targetText = targetText
        val source = sourceText.uppercase()
        targetText = targetText.uppercase()
        // An empty query or part never matches.
        if (source.isEmpty() || targetText.isEmpty()) return false
        if (!targetText[0].toString().startsWith(source.get(0).toString())) return false
        if (source.length >= 2) {
            // 移动指针进行缩减匹配
            var isMatch = false
            for (c in source) {
                // 寻找字符的位置，找到则在其后的部分继续向下匹配
                val index = targetText.indexOf(c)
                if (index != -1) {
                    // Cutting the target after each found character makes later query characters
                    // match only to the right of it, so the order is enforced.
                    targetText = targetText.substring(index + 1)
                    isMatch = true
                } else {
                    // 当前的位置在缩减的种没有找到对应的IndexOf
                    isMatch = false
                    break
                }
            }
            return isMatch
        }
        // Only a one-character query reaches this point, and since the first-letter check has
        // passed, it matches.
        return targetText.contains(source)
    }

    private fun scrollToPositionAtTop(position : Int){
        if (position!=-1){
            findViewById<RecyclerView>(R.id.select_money_list).scrollToPosition(position)
            val linearLayoutManager =
                findViewById<RecyclerView>(R.id.select_money_list).layoutManager as LinearLayoutManager
            // scrollToPosition alone may stop with the row at the bottom; an offset of 0 pins the
            // letter's first row to the top.
            linearLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusTransMsg(msg: EventMessage) {

    }

}
