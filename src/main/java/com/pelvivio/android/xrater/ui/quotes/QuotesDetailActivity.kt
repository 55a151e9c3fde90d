/*
 * Shows one currency pair: the two flags and codes, the live price and its change, a history chart
 * with five selectable ranges, and a favorite toggle. For pairs whose base is CNY it also shows a
 * list of channel quotes with five selectable price types. Startup reads the pair from the
 * launching bundle and asks the presenter for the real-time rate. The presenter answers through
 * converterCurrency, which refreshes the header and sends the quote, favorite-status and history
 * requests; their answers arrive in initRateQuotedPrices, changeCollectionView and initList.
 * Swapping the pair, or picking a new side in SelectMoneyActivity and getting the answer over
 * EventBus, replaces model and runs the same chain again with a new real-time rate request.
 */
package com.pelvivio.android.xrater.ui.quotes

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.baselibrary.util.IntentUtils
import com.base.baselibrary.util.JsonUtils
import com.base.baselibrary.util.NavigationUtils
import com.base.baselibrary.util.StatusBarUtils
import com.base.baselibrary.util.StringUtils
import com.base.baselibrary.util.ToastUtils
import com.base.baselibrary.view.widget.TitleLayout
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.ChannelPriceAdapter
import com.pelvivio.android.xrater.base.PActivity
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.bean.QuotesDetailListModel
import com.pelvivio.android.xrater.bean.QuotesPricesModel
import com.pelvivio.android.xrater.view.ConverterView
import com.pelvivio.android.xrater.common.EventMessage
import com.pelvivio.android.xrater.common.PreferenceHelper
import com.pelvivio.android.xrater.presenter.QuotesDetailPresenter
import com.pelvivio.android.xrater.ui.selectMoney.SelectMoneyActivity
import com.pelvivio.android.xrater.utils.ChartUtils
import com.pelvivio.android.xrater.utils.ColorUtils
import com.pelvivio.android.xrater.utils.ImageLoader

import kotlinx.android.synthetic.main.activity_quotes_detail.*

import me.leefeng.promptlibrary.PromptDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the ConverterView callbacks that the presenter calls with results. Each callback
 * works on the current value of model, which is replaced by a new instance whenever the pair
 * changes.
 */
class QuotesDetailActivity : PActivity<QuotesDetailPresenter>(), ConverterView {


    /**
     * Holds the current pair: base code, name and flag plus target code, name and flag. These pair
     * fields change only when the whole object is replaced by readArguments, replaceBaseModel,
     * replaceTargetModel or swapWithBase. converterCurrency writes the price fields into it in
     * place.
     */
    private lateinit var model: CurrencyModel
    /**
     * Scratch slot used while building a replacement model; afterwards it keeps the last instance
     * that was built.
     */
    private var tempModel: CurrencyModel? = null
    /**
     * Last history result. It stays null until the first initList, and the range tabs ignore
     * clicks while it is null.
     */
    private var quotesDetailModel: QuotesDetailListModel? = null
    private lateinit var chartDayViews: Array<View>
    private lateinit var chartDayTextViews: Array<TextView>
    private lateinit var chartHintViews: Array<View>
    private lateinit var chartBottomViews: Array<View>
    private lateinit var chartBottomHintViews: Array<View>
    private lateinit var chartBottomTextViews: Array<TextView>
    /**
     * Selected range tab, 0 to 4 in the order of chartDayViews; it starts on the first tab.
     */
    private var chartDayIndex = 0
    /**
     * Selected price-type tab, 0 to 4 in the order of chartBottomViews, and handed to the adapter
     * as its price type.
     */
    private var chartBottomIndex = 0
    /**
     * Remembers which side opened SelectMoneyActivity, so the EventBus reply knows whether to
     * replace the base or the target.
     */
    private var updateCurrencyIsLeft = false
    private var adapter: ChannelPriceAdapter? = null
    private var loadingDialog: PromptDialog? = null
    /**
     * Set to true when the favorite button is pressed and never reset. It decides whether leaving
     * the screen posts the 2020032201 event.
     */
    private var changeCollectionStatus: Boolean = false
    private var title: String = ""


    companion object {
        /**
         * The bundle keys "title" and "model" must match the ones read back in readArguments, and
         * the pair travels in the bundle as a Serializable.
         */
        fun start(context: Context, baseCurrencyModel: CurrencyModel, title: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable("model", baseCurrencyModel)
            IntentUtils.startActivity(context, QuotesDetailActivity::class.java, bundle)
        }
    }

    /**
     * The order matters: readArguments sets model and title before initTitleBar and initView use
     * them, and initListeners builds the range tab arrays. The final rate request starts the load
     * chain that continues in converterCurrency.
     */
    override fun initView2() {
        registerEventBus()
        readArguments()
        initTitleBar()
        initChart()
        initView()
        initListeners()
        startLoading()
        //更新实时汇率
        mPresenter.getRealTimeRate(model.baseCurrencyCode, model.code)
    }

    override fun getLayoutId(): Int = R.layout.activity_quotes_detail

    /**
     * Builds a new pair whose base takes newModel's code, name and flag and whose target stays as
     * in the current model; for example CNY/USD with newModel EUR becomes EUR/USD. The price
     * fields stay unset until converterCurrency copies them in.
     */
    private fun replaceBaseModel(newModel: CurrencyModel) {
        tempModel = CurrencyModel()
        tempModel?.baseCurrencyCode = newModel.code
        tempModel?.baseCurrencyName = newModel.name
        tempModel?.baseNationalFlagIcon = newModel.nationalFlagIcon
        tempModel?.code = model.code
        tempModel?.name = model.name
        tempModel?.nationalFlagIcon = model.nationalFlagIcon
        model = tempModel as CurrencyModel
    }

    /**
     * Keeps the base and takes newModel as the new target, so CNY/USD with newModel JPY becomes
     * CNY/JPY; the price fields again wait for converterCurrency.
     */
    private fun replaceTargetModel(newModel: CurrencyModel) {
        tempModel = CurrencyModel()
        tempModel?.baseCurrencyCode = model.baseCurrencyCode
        tempModel?.baseCurrencyName = model.baseCurrencyName
        tempModel?.baseNationalFlagIcon = model.baseNationalFlagIcon
        tempModel?.code = newModel.code
        tempModel?.name = newModel.name
        tempModel?.nationalFlagIcon = newModel.nationalFlagIcon
        model = tempModel as CurrencyModel
    }

    /**
     * Redraws the flags and codes from model. It runs once at start and again from
     * converterCurrency after every pair change.
     */
    private fun initView() {
        ImageLoader.Companion.loadImage(mContext, model.baseNationalFlagIcon, quotes_detail_left_iv)
        quotes_detail_left_tv.text = model.baseCurrencyCode
        ImageLoader.Companion.loadImage(mContext, model.nationalFlagIcon, quotes_detail_right_iv)
        quotes_detail_right_tv.text = model.code
    }


    /**
     * Presenter callback with the pair's favorite state. It switches the background, icon, label
     * and text color between the on look and the off look.
     */
    override fun changeCollectionView(isCollection: Boolean) {

        if (isCollection) {
            quotes_detail_favbtn!!.setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorTextLight))
            quotes_detail_favbtn_iv!!.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_favorite_on))
            quotes_detail_favbtn_tv!!.text = getString(R.string.FK13RefreshButtonCancelFavorites)
            quotes_detail_favbtn_tv!!.setTextColor(ContextCompat.getColor(mContext, R.color.colorFavoriteOnText))
        } else {
            quotes_detail_favbtn!!.setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorFavoriteBackground))
            quotes_detail_favbtn_iv!!.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_favorite_off))
            quotes_detail_favbtn_tv!!.text = getString(R.string.FK13RefreshButtonFavorites)
            quotes_detail_favbtn_tv!!.setTextColor(ContextCompat.getColor(mContext, R.color.colorFavoriteOffText))
        }

    }


    /**
     * 更新转换币种信息及图表
     * @param baseCurrencyModel CurrencyModel
     */
    override fun converterCurrency(baseCurrencyModel: CurrencyModel) {
        // Only the price fields are copied. The codes, names and flags stay as model already holds
        // them, including after a swap or a new selection.
        model.realTimePrice = baseCurrencyModel.realTimePrice
        model.rateUnit = baseCurrencyModel.rateUnit
        model.upDown = baseCurrencyModel.upDown
        model.direction = baseCurrencyModel.direction
        // The header is redrawn and the price refreshed before loadRates sends the follow-up
        // requests for the new pair.
        initView()
        refreshPrice()
        loadRates()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun eventBusTransMsg(msg: EventMessage) {
        val messageType = msg.type
        val message = msg.message

        // Only type 2020040201 with a non-empty body is handled, and the body is parsed as a
        // CurrencyModel. Because the subscription uses ThreadMode.MAIN, the dialog and view work
        // here run on the main thread.
        if (messageType == 2020040201 && !StringUtils.isEmpty(message)) {
            showLoading()
            //解析数据
            val newModel = JsonUtils.fromJson(message, CurrencyModel::class.java)
            // updateCurrencyIsLeft was set by whichever side's button opened the selector.
            if (updateCurrencyIsLeft) {
                //更新基础币种
                replaceBaseModel(newModel)
            } else {
                //更新目标币种
                replaceTargetModel(newModel)
            }

            //更新实时汇率
            mPresenter.getRealTimeRate(model.baseCurrencyCode, model.code)

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Posts the favorites event before the default back handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postCollectionEvent()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun postCollectionEvent() {
        // Posts only if the favorite button was pressed during this visit, whether or not the
        // favorite state really ended up different.
        if (changeCollectionStatus) {
            EventBus.getDefault().post(EventMessage(2020032201, ""))
        }
    }


    /**
     * History result: closes the dialog stored by showLoading and draws the currently selected
     * range, so a reload keeps the chosen tab.
     */
    override fun initList(detail: QuotesDetailListModel) {
        dismissLoading()
        quotesDetailModel = detail
        refreshChartData()
    }

    override fun initRateQuotedPrices(prices: List<QuotesPricesModel>) {
        // Each result gets a new adapter, primed with the current price-type tab so the selection
        // survives a pair change.
        adapter = ChannelPriceAdapter(prices)
        adapter?.setPriceType(chartBottomIndex)
        quotes_detail_recycler!!.layoutManager = LinearLayoutManager(mContext)
        quotes_detail_recycler!!.adapter = adapter



    }

    /**
     * 只有汇率报价接口支持
     */
    private fun loadRates() {
        //汇率报价接口，只支持CNY的互换
        if (StringUtils.isEqual("CNY", model.baseCurrencyCode)) {
            //汇率报价
            initBottomChart()
            // The CNY check looks only at the base, so USD/CNY hides the quote section while
            // CNY/USD shows it. The favorite status and history are then requested for every pair,
            // and the favorite key puts the target first: target USD with base CNY gives "USDCNY".
            mPresenter.getRateQuotedPrice(model.baseCurrencyCode, model.code)
        } else {
            // For a non-CNY base the whole quote section (tabs, heading, divider and list) is
            // hidden. initBottomChart makes it visible again when a later pair has a CNY base.
            quotes_detail_bottom_ll!!.visibility = View.GONE
            quotes_detail_bottom_tv!!.visibility = View.GONE
            quotes_detail_bottom_view!!.visibility = View.GONE
            quotes_detail_recycler!!.visibility = View.GONE
        }

        //初始化点亮收藏
        mPresenter.getCollection("${model.code}${model.baseCurrencyCode}")
        //图表
        mPresenter.getHistoryRate(model.baseCurrencyCode, model.code)
    }


    /**
     * Exchanges the base and target fields, so CNY/USD becomes USD/CNY. The price fields stay
     * unset until the next real-time rate reply.
     */
    private fun swapWithBase() {
        tempModel = CurrencyModel()
        tempModel?.baseCurrencyCode = model.code
        tempModel?.baseCurrencyName = model.name
        tempModel?.baseNationalFlagIcon = model.nationalFlagIcon
        tempModel?.code = model.baseCurrencyCode
        tempModel?.name = model.baseCurrencyName
        tempModel?.nationalFlagIcon = model.baseNationalFlagIcon
        model = tempModel as CurrencyModel
    }

    private fun showLoading() {
        // Creates a new dialog on every call; dismissLoading closes only the one stored here last.
        loadingDialog = PromptDialog(mContext)
        loadingDialog!!.showLoading("loading")
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 显示报价列表并绑定切换
     */
    private fun initBottomChart() {
        // The five price-type tabs. Their order in the array fixes the index handed to the
        // adapter. The arrays and listeners are rebuilt each time loadRates sees a CNY base.
        chartBottomViews = arrayOf(quotes_detail_mr_rl, quotes_detail_cbr_rl,
                quotes_detail_csr_rl, quotes_detail_br_rl, quotes_detail_sr_rl)
        chartBottomHintViews = arrayOf(quotes_detail_mr_view, quotes_detail_cbr_view, quotes_detail_csr_view,
                quotes_detail_br_view, quotes_detail_sr_view)
        chartBottomHintViews = arrayOf(quotes_detail_mr_view, quotes_detail_cbr_view, quotes_detail_csr_view,
                quotes_detail_br_view, quotes_detail_sr_view)
        chartBottomTextViews = arrayOf(quotes_detail_mr_tv, quotes_detail_cbr_tv, quotes_detail_csr_tv,
                quotes_detail_br_tv, quotes_detail_sr_tv)

        quotes_detail_bottom_ll!!.visibility = View.VISIBLE
        quotes_detail_bottom_tv!!.visibility = View.VISIBLE
        quotes_detail_bottom_view!!.visibility = View.VISIBLE
        quotes_detail_recycler!!.visibility = View.VISIBLE

        // A click on the active tab does nothing. Otherwise it highlights the new tab, restores
        // the old tab's hint and color, passes the new price type to the adapter and redraws every
        // row.
        chartBottomViews.forEachIndexed { index, _ ->
            chartBottomViews[index].setOnClickListener { _ ->
                if (chartBottomIndex == index) {
                    return@setOnClickListener
                }
                chartBottomHintViews[index].visibility = View.VISIBLE
                chartBottomTextViews[index].setTextColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorMain))
                if (chartBottomIndex != -1) {
                    chartBottomHintViews[chartBottomIndex].visibility = View.INVISIBLE
                    chartBottomTextViews[chartBottomIndex].setTextColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorTextDark))
                }
                chartBottomIndex = index

                adapter?.setPriceType(chartBottomIndex)

                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initChart() {
        // Sets up the chart once at start; its data is filled in later by refreshChartData.
        ChartUtils.Companion.setupChart(quotes_detail_chart)
    }

    private fun initListeners() {
        //点亮收藏
        quotes_detail_favbtn!!.setOnClickListener {
            // Records that the favorites may have changed so that leaving posts 2020032201, then
            // sends the current pair to the presenter's collection call.
            changeCollectionStatus = true
            mPresenter.collection(CollectionCurrencyModel.converterCurrency(model))
        }

        //互换
        quotes_detail_converter_iv!!.setOnClickListener {
            // The loading dialog is shown before the swap. Any exception from the swap or the
            // request produces the data-format toast instead.
            try {
                showLoading()
                swapWithBase()
                mPresenter.getRealTimeRate(model.baseCurrencyCode, model.code)
            } catch (e: Exception) {
                ToastUtils.show(getString(R.string.FK12ToastErrorDataFormat))
            }
        }

        //替换主币种
        quotes_detail_converter_left!!.setOnClickListener {
            // The left side picks a new base; the current base code is passed to the selector.
            updateCurrencyIsLeft = true
            SelectMoneyActivity.start(mContext, model.baseCurrencyCode, true)
        }
        //替换子币种
        quotes_detail_converter_right!!.setOnClickListener {
            updateCurrencyIsLeft = false
            SelectMoneyActivity.start(mContext, model.code, true)
        }

        //图表时间范围
        chartDayViews = arrayOf(quotes_detail_chart_7d_rl, quotes_detail_chart_1m_rl, quotes_detail_chart_3m_rl,
                quotes_detail_chart_6m_rl, quotes_detail_chart_1y_rl)
        chartDayTextViews = arrayOf(quotes_detail_chart_7d_tv, quotes_detail_chart_1m_tv, quotes_detail_chart_3m_tv,
                quotes_detail_chart_6m_tv, quotes_detail_chart_1y_tv)
        chartHintViews = arrayOf(quotes_detail_chart_7d_view, quotes_detail_chart_1m_view, quotes_detail_chart_3m_view,
                quotes_detail_chart_6m_view, quotes_detail_chart_1y_view)

        // A click on the active range, or any click before history has loaded, does nothing.
        // Otherwise the highlight moves and the chart and stats are redrawn from the stored
        // history without a new request.
        chartDayViews.forEachIndexed { index, _ ->
            chartDayViews[index].setOnClickListener {
                if (chartDayIndex == index || quotesDetailModel == null) {
                    return@setOnClickListener
                }
                chartHintViews[index].visibility = View.VISIBLE
                chartDayTextViews[index].setTextColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorMain))
                if (chartDayIndex != -1) {
                    chartHintViews[chartDayIndex].visibility = View.INVISIBLE
                    chartDayTextViews[chartDayIndex].setTextColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorTextDark))
                }
                chartDayIndex = index
                refreshChartData()
            }
        }

    }

    private fun registerEventBus() {
        // EventBus throws an exception when the same subscriber registers twice, so this check
        // avoids that error if the method runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun refreshPrice() {
        //涨跌情况:方向+涨跌值
        val changeText = model.direction + model.upDown
        // The label joins direction and upDown.
        quotes_detail_quotes_change!!.text = changeText


        quotes_detail_quotes_change.setTextColor(ColorUtils.Companion.getChangeColor(mContext, model.direction))
        val iconRes = ColorUtils.Companion.getChangeColorRes(model.direction)
        // A value of -1 means there is no icon for this direction. The icon is then left as it
        // was, and the text falls back to colorTextLight, which overrides the color set just
        // above.
        if(iconRes != -1) {
            quotes_detail_quotes_change_iv!!.setImageDrawable(skin.support.content.res.SkinCompatResources.getDrawable(mContext, iconRes))
        }else {
            quotes_detail_quotes_change.setTextColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorTextLight))
        }
        //价格最多显示6位小数
        var decimal = PreferenceHelper.Companion.decimal
        // Caps the user's decimal preference at 6: a preference of 8 formats with 6 places, while
        // 4 stays 4.
        if (PreferenceHelper.Companion.decimal > 6) {
            decimal = 6
        }
        quotes_detail_price!!.text = StringUtils.formatPrice(model.realTimePrice.toDouble(), decimal, true)
    }


    private fun initTitleBar() {
        StatusBarUtils.setStatusBarColor(mContext, skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorPrimary))
        quotes_detail_title.setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.colorPrimary))
        // The title comes from the launching bundle and is empty when the bundle has none.
        quotes_detail_title.setTitle(title)
        quotes_detail_title.setLeftIcon(R.drawable.icon_title_left_back)
        quotes_detail_title.setLeftClickListener {
            // The back arrow posts the same event as the hardware back key before closing.
            postCollectionEvent()
            finish()
        }
        quotes_detail_title.setRightClickListener { NavigationUtils.openSettings(mContext) }
    }

    private fun refreshChartData() {
        val avg: String
        val highest: String
        val lowest: String
        // Each index picks the matching average, highest, lowest and series from the stored
        // history. The stats are turned into strings here and parsed back into doubles for
        // formatting below.
        when (chartDayIndex) {
            //一周
            0 -> {
                avg = quotesDetailModel?.chartWeekAvg.toString()
                highest = quotesDetailModel?.chartWeekHighest.toString()
                lowest = quotesDetailModel?.chartWeekLowest.toString()

                ChartUtils.Companion.setChartData(quotes_detail_chart!!,
                        quotesDetailModel?.weekYValues,
                        quotesDetailModel?.weekDateValue!!)
            }
            //一月
            1 -> {
                avg = quotesDetailModel?.chartMonthAvg.toString()
                highest = quotesDetailModel?.chartMonthHighest.toString()
                lowest = quotesDetailModel?.chartMonthLowest.toString()

                ChartUtils.Companion.setChartData(quotes_detail_chart!!,
                        quotesDetailModel?.monthYValues,
                        quotesDetailModel?.monthDateValue!!)
            }
            //三月
            2 -> {
                avg = quotesDetailModel?.chartMonth3Avg.toString()
                highest = quotesDetailModel?.chartMonth3Highest.toString()
                lowest = quotesDetailModel?.chartMonth3Lowest.toString()

                ChartUtils.Companion.setChartData(quotes_detail_chart!!,
                        quotesDetailModel?.month3YValues,
                        quotesDetailModel?.month3DateValue!!)
            }
            //六月
            3 -> {
                avg = quotesDetailModel?.chartMonth6Avg.toString()
                highest = quotesDetailModel?.chartMonth6Highest.toString()
                lowest = quotesDetailModel?.chartMonth6Lowest.toString()

                ChartUtils.Companion.setChartData(quotes_detail_chart!!,
                        quotesDetailModel?.month6YValues,
                        quotesDetailModel?.month6DateValue!!)
            }
            //一年
            4 -> {
                avg = quotesDetailModel?.chartAvg.toString()
                highest = quotesDetailModel?.chartHighest.toString()
                lowest = quotesDetailModel?.chartLowest.toString()

                ChartUtils.Companion.setChartData(quotes_detail_chart!!,
                        quotesDetailModel?.yearYValues,
                        quotesDetailModel?.yearDateValue!!)
            }
            else -> {
                avg = ""
                highest = ""
                lowest = ""
            }
        }

        var decimal = PreferenceHelper.Companion.decimal
        if (PreferenceHelper.Companion.decimal > 6) {
            decimal = 6
        }

        // Uses the same 6-place cap as refreshPrice.
        quotes_detail_chart_avg_value!!.text = StringUtils.formatPrice(avg.toDouble(), decimal, true)
        quotes_detail_chart_highest_value!!.text = StringUtils.formatPrice(highest.toDouble(), decimal, true)
        quotes_detail_chart_lowest_value!!.text = StringUtils.formatPrice(lowest.toDouble(), decimal, true)
    }


    private fun readArguments() {
        // Reads back the two keys written by start.
        val bundle = IntentUtils.getExtras(mContext)
        if (bundle != null) {
            model = bundle.getSerializable("model") as CurrencyModel
            title = bundle.getString("title", "")
        }
    }

}
