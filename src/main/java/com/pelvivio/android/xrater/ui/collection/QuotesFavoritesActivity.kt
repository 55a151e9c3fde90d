/*
 * Shows the favourite currency quotes in a pull-to-refresh list and filters them as the user types
 * in a search box. Loading goes through the presenter: a refresh calls getData, and the results
 * arrive in initList. A refresh starts automatically at setup and again on each later resume.
 * initList keeps the full list in mList and builds a new adapter around it. The search watcher
 * filters mList with matchesQuery and matchesPrefix and hands the result to the adapter, while an
 * empty query restores mList through cancelSearch.
 */
package com.pelvivio.android.xrater.ui.collection

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.baselibrary.util.Logger
import com.base.baselibrary.util.StatusBarUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.CurrencyItem
import com.pelvivio.android.xrater.adapter.QuotesItemAdapter
import com.pelvivio.android.xrater.base.PActivity
import com.pelvivio.android.xrater.view.SimpleCurrencyListView
import com.pelvivio.android.xrater.presenter.QuotesFavoritesPresenter
import com.pelvivio.android.xrater.ui.quotes.QuotesDetailActivity
import kotlinx.android.synthetic.main.activity_quotes_favorites.*
import skin.support.content.res.SkinCompatResources
import java.util.Locale

class QuotesFavoritesActivity : PActivity<QuotesFavoritesPresenter>(),
    SimpleCurrencyListView {

    companion object {
        fun start(context: Context) {
            Intent(context, QuotesFavoritesActivity::class.java).let { intent ->
                context.startActivity(intent)
            }
        }
    }


    /**
     * The full unfiltered list from the last initList call. Search results are always computed
     * from it, never from the adapter's current data.
     */
    private var mList: List<CurrencyItem>? = null
    /**
     * Set to false after the first onResume, so only later resumes reload. The first load comes
     * from autoRefresh in initRefresh.
     */
    private var isFirstResume = true
    private val searchWatcher = SearchTextWatcher()


    private inner class SearchTextWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // A non-empty query shows the cancel icon and only the matching items; an empty query
        // restores the whole list.
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Before initList has made the adapter there is no list to filter yet.
            if (!this@QuotesFavoritesActivity::mAdapter.isInitialized) return
            if (sequence?.isNotEmpty()!!) {
                findViewById<ImageView>(R.id.search_cancel).visibility = View.VISIBLE
                // Items whose key contains the query earlier come first
                val matches =
                    mList?.filter { currencyItem: CurrencyItem -> matchesQuery(currencyItem, sequence.toString()) }?.sortedWith(compareBy { currencyItem: CurrencyItem ->
                        currencyItem.searchStr.indexOf(sequence.toString().toUpperCase()).let { if (it == -1) 1000 else it }
                    })
                mAdapter.setNewData(matches)
            } else
                cancelSearch()
        }

    }

    private lateinit var mAdapter: QuotesItemAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_quotes_favorites
    }

    private fun initTitle() {
        aqf_title.setRightClickListener(
            View.OnClickListener {
                CollectionSortActivity.Companion.start(this@QuotesFavoritesActivity)
            }
        )
        aqf_title.setLeftClickListener(View.OnClickListener { finish() })
    }

    private fun initRefresh() {
        common_refresh_layout.run {
            setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.color_ffffff))
            setRefreshHeader(ClassicsHeader(mContext))
            setEnableRefresh(true)
            setEnableLoadMore(false)
            // Pulling down reloads through the presenter, whose answer comes back in initList,
            // which ends the refresh animation.
            setOnRefreshListener {
                mPresenter.getData()
            }
            // Starts the first load after 100 ms, with no user action needed.
            autoRefresh(100)
        }
    }

    private fun initView() {
        quotes_recycler.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.main_back_ground_color))
    }

    /**
     * The refresh setup also starts loading, and the search listeners are attached last.
     */
    override fun initView2() {
        StatusBarUtils.setStatusBarColor(mContext, SkinCompatResources.getColor(mContext, R.color.color_ffffff))
        initTitle()
        initView()
        initRefresh()
        bindSearchListeners()
    }

    private fun bindSearchListeners() {
        search_edt.addTextChangedListener(searchWatcher)
        // The cancel label is fully white while the search box has focus and half-transparent
        // white otherwise.
        search_edt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) add_money_cancel.setTextColor(Color.parseColor("#ffffff"))
            else add_money_cancel.setTextColor(Color.parseColor("#80ffffff"))
        }
        add_money_cancel.setOnClickListener {
            // Emptying the text makes the watcher restore the full list; focus and the soft
            // keyboard are then dropped.
            search_edt.setText("")
            search_edt.clearFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(search_edt.windowToken, 0)
        }
        search_cancel.apply {
            setOnClickListener {
                // Emptying the text goes through onTextChanged, which calls cancelSearch.
                search_edt.setText("")
            }
        }
    }

    /**
     * searchStr holds several keys separated by "#", and an item matches when any one key does.
     */
    private fun matchesQuery(currency: CurrencyItem, query: String): Boolean {
        return currency.searchStr.split("#").any { matchesPrefix(query, it) }
    }

    // The first letters must be equal; every further query letter must still occur in what is left of the code
    private fun matchesPrefix(query: String, code: String): Boolean {
        val upperQuery = query.toUpperCase(Locale.ROOT)
        val upperCode = code.toUpperCase(Locale.ROOT)
        return when {
            upperQuery.isEmpty() || upperCode.isEmpty() -> false
            upperCode[0] != upperQuery[0] -> false
            // A one-letter query passes once its first letter has matched.
            upperQuery.length < 2 -> {
                upperCode.contains(upperQuery)
            }
            else -> {
                // Each query letter, the first included, must be found in pointer. pointer is then
                // replaced by the pieces after its first occurrence, written as a list string. For
                // "US" against "USD", 'U' leaves "[SD]" and 'S' is found there, so the result is
                // true; "UX" fails at 'X'.
                val chars = upperQuery.toCharArray()
                var pointer = upperCode
                chars.forEach {
                    val split = pointer.split("$it")
                    if (pointer.indexOf(it) == -1) return false
                    pointer = split.subList(1, split.size).toString()
                }
                true
            }
        }
    }

    /**
     * Needs mAdapter, so it can only run after initList. It hides the cancel icon and puts back
     * the full list.
     */
    fun cancelSearch() {
        findViewById<ImageView>(R.id.search_cancel).visibility = View.GONE
        mAdapter.setNewData(mList)
    }

    /**
     * Each call replaces the layout manager and the adapter with new ones built around the new
     * list, so any filtered view shown before is dropped.
     */
    override fun initList(list: List<CurrencyItem>) {
        mList = list
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        quotes_recycler.layoutManager = linearLayoutManager
        mAdapter = QuotesItemAdapter(mList)
        quotes_recycler.adapter = mAdapter
        // Ends the refresh animation started by autoRefresh or by a pull.
        findViewById<SmartRefreshLayout>(R.id.common_refresh_layout).finishRefresh()
        mAdapter.setOnItemChildClickListener { _, view, position ->
            Logger.log("setOnItemChildClickListener ${view.id}  $position")
            if (view.id == R.id.ll_quotes_item)
                // Reads the item from the adapter's data, so the position is correct while a
                // filtered list is shown.
                QuotesDetailActivity.start(mContext, mAdapter.data[position].data, getString(R.string.quotes_favorites))
        }
    }

    override fun onResume() {
        super.onResume()
        // Later resumes show the refresh header and ask the presenter for data again.
        if (!isFirstResume) {
            common_refresh_layout.autoRefresh(100)
            mPresenter.getData()
        }
        isFirstResume = false
    }



}
