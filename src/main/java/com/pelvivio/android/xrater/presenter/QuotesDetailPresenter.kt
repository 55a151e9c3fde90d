/*
 * Presenter for a currency-pair detail screen. It loads history rates, quoted prices and a
 * real-time rate through ApiRepository, and reads or toggles a favourite row in the local
 * CollectionCurrencyModelDao. Each chain runs its work on the io scheduler, switches to the main
 * thread and passes the result to mView. History results go through initList, which calls
 * getYearEntrys off the main thread to build chart series and high/low/average figures per range.
 * The collection, getCollection and initList disposables are registered through addSubscribe.
 */
package com.pelvivio.android.xrater.presenter

import com.base.baselibrary.base.BasePresenter2
import com.base.baselibrary.model.http.BaseObserver
import com.base.baselibrary.util.DateUtil
import com.github.mikephil.charting.data.Entry
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.api.ApiRepository
import com.pelvivio.android.xrater.app.MyApplication
import com.pelvivio.android.xrater.base.AbstractActivity
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.bean.HistoryRateModel
import com.pelvivio.android.xrater.bean.QuotesDetailListModel
import com.pelvivio.android.xrater.bean.QuotesPricesModel
import com.pelvivio.android.xrater.db.gen.CollectionCurrencyModelDao
import com.pelvivio.android.xrater.utils.BigDecimalUtils
import com.pelvivio.android.xrater.utils.NumberFormatUtils
import com.pelvivio.android.xrater.view.ConverterView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone

/**
 * Every result goes to mView. getRealTimeRate casts mContext to AbstractActivity, so that call
 * needs the presenter to be attached to one.
 */
class QuotesDetailPresenter : BasePresenter2<ConverterView>() {

    /**
     * 获取年图的数据
     */
    private fun getYearEntrys(list: List<HistoryRateModel>, model: QuotesDetailListModel): QuotesDetailListModel {
        // index goes up for every list item, including items with no closePrice, so x positions
        // match list positions. Prices [1.1, null, 1.3] give entries at x=0 and x=2.
        var index = 0
        val yearEntries = ArrayList<Entry>()
        val yearDates = ArrayList<String>()
        val weekEntries = ArrayList<Entry>()
        val weekDates = ArrayList<String>()
        val monthEntries = ArrayList<Entry>()
        val monthDates = ArrayList<String>()
        val month3Entries = ArrayList<Entry>()
        val month3Dates = ArrayList<String>()
        val month6Entries = ArrayList<Entry>()
        val month6Dates = ArrayList<String>()
        // Each range's lower bound is set once, 7 days or 1, 3 or 6 months back. It goes through
        // the same getTimeString/toLong conversion as each item's date, so bounds and dates
        // compare as plain Longs.
        val weekDay = DateUtil.getTimeString(DateUtil.getDateByDays(-7), "yyyy-MM-dd").toLong()
        val monthDay = DateUtil.getTimeString(DateUtil.getDateByMonths(-1), "yyyy-MM-dd").toLong()
        val month3Day = DateUtil.getTimeString(DateUtil.getDateByMonths(-3), "yyyy-MM-dd").toLong()
        val month6Day = DateUtil.getTimeString(DateUtil.getDateByMonths(-6), "yyyy-MM-dd").toLong()
        // today caps the week, month, 3-month and 6-month entry lists. The stats blocks further
        // down check only each range's lower bound.
        val today = DateUtil.getTimeString().toLong()

        // Highs start at 0.0, and lows treat 0.0 as unset. A range with no matching items
        // therefore reports 0 for both, and a real price of 0 is never kept as a low.
        var weekHighest = 0.0
        var weekLowest = 0.0
        var weekSum = 0.0

        var month6Highest = 0.0
        var month6Lowest = 0.0
        var month6Sum = 0.0

        var month3Highest = 0.0
        var month3Lowest = 0.0
        var month3Sum = 0.0

        var monthHighest = 0.0
        var monthLowest = 0.0
        var monthSum = 0.0

        var yearHighest = 0.0
        var yearLowest = 0.0
        var yearSum = 0.0
        for (item in list) {
            // An item with a null closePrice adds nothing to any series or stat, but it still
            // moves index on.
            item.closePrice?.let {
                val y = it.toDouble()
                val entity = Entry(index.toFloat(), y.toFloat())
                // The source record is attached to the Entry. The same Entry object is shared by
                // every range list it falls into.
                entity.data = item
                //年图数据
                val yearDay = DateUtil.getTimeString(item.date, "yyyy-MM-dd").toLong()
                // Both ends are inclusive, so an item dated exactly weekDay or today is included.
                if (weekDay <= yearDay && today >= yearDay) {
                    item.date?.let { weekDates.add(it) }
                    weekEntries.add(entity)
                }

                if (monthDay <= yearDay && today >= yearDay) {
                    item.date?.let { monthDates.add(it) }
                    monthEntries.add(entity)
                }

                if (month3Day <= yearDay && today >= yearDay) {
                    item.date?.let { month3Dates.add(it) }
                    month3Entries.add(entity)
                }

                if (month6Day <= yearDay && today >= yearDay) {
                    item.date?.let { month6Dates.add(it) }
                    month6Entries.add(entity)
                }

                // The year series takes every priced item with no date filter. Its date list skips
                // items whose date is null, so it can be shorter than yearEntries.
                item.date?.let {
                    yearDates.add(it)
                }
                yearEntries.add(entity)
                yearSum = BigDecimalUtils.add2(y, yearSum)
                if (y > yearHighest) {
                    yearHighest = y
                }
                // Prices 1.2, 1.1, 1.3 move yearLowest from unset to 1.2, then to 1.1, and it
                // stays 1.1.
                if (y < yearLowest || yearLowest == 0.0) {
                    yearLowest = y
                }

                // Unlike the entry lists above, this block has no upper bound, so an item dated
                // after today counts here but adds no entry to monthEntries.
                if (yearDay >= monthDay) {
                    monthSum += y
                    if (y > monthHighest) {
                        monthHighest = y
                    }
                    if (y < monthLowest || monthLowest == 0.0) {
                        monthLowest = y
                    }
                }

                // The ranges are tested independently, not nested. A date inside the last week
                // matches this block and every other range block as well.
                if (yearDay >= month6Day) {
                    month6Sum += y
                    if (y > month6Highest) {
                        month6Highest = y
                    }
                    if (y < month6Lowest || month6Lowest == 0.0) {
                        month6Lowest = y
                    }
                }

                if (yearDay >= month3Day) {
                    month3Sum += y
                    if (y > month3Highest) {
                        month3Highest = y
                    }
                    if (y < month3Lowest || month3Lowest == 0.0) {
                        month3Lowest = y
                    }
                }

                if (yearDay >= weekDay) {
                    weekSum += y
                    // This is the same running maximum as the other blocks, written as an
                    // if-expression.
                    weekHighest = if (y > weekHighest) {
                        y
                    } else {
                        weekHighest
                    }
                    if (y < weekLowest || weekLowest == 0.0) {
                        weekLowest = y
                    }
                }
            }
            index++
        }
        model.apply {
            weekYValues = weekEntries
            weekDateValue = weekDates
            monthYValues = monthEntries
            monthDateValue = monthDates
            month3YValues = month3Entries
            month3DateValue = month3Dates
            month6YValues = month6Entries
            month6DateValue = month6Dates
            yearYValues = yearEntries
            yearDateValue = yearDates
            chartWeekHighest = NumberFormatUtils.Companion.formatWithDefaultScale(weekHighest)
            chartWeekLowest = NumberFormatUtils.Companion.formatWithDefaultScale(weekLowest)
            // The average divides the range sum by the number of entries in that range's list. A
            // week sum of 7.7 over 7 entries gives 1.1.
            chartWeekAvg = NumberFormatUtils.Companion.formatDivision(weekSum, weekEntries.size.toDouble())

            // Inside apply, this local val shadows the model property of the same name, so
            // this.chartMonth6Avg is needed to assign the property. The same holds for the 3-month
            // and month averages.
            val chartMonth6Avg = NumberFormatUtils.Companion.formatDivision(month6Sum, month6Entries.size.toDouble())
            chartMonth6Highest = NumberFormatUtils.Companion.formatWithDefaultScale(month6Highest)
            chartMonth6Lowest = NumberFormatUtils.Companion.formatWithDefaultScale(month6Lowest)
            this.chartMonth6Avg = chartMonth6Avg

            val chartMonth3Avg = NumberFormatUtils.Companion.formatDivision(month3Sum, month3Entries.size.toDouble())
            chartMonth3Highest = NumberFormatUtils.Companion.formatWithDefaultScale(month3Highest)
            chartMonth3Lowest = NumberFormatUtils.Companion.formatWithDefaultScale(month3Lowest)
            this.chartMonth3Avg = chartMonth3Avg


            val chartMonthAvg = NumberFormatUtils.Companion.formatDivision(monthSum, monthEntries.size.toDouble())
            chartMonthHighest = NumberFormatUtils.Companion.formatWithDefaultScale(monthHighest)
            chartMonthLowest = NumberFormatUtils.Companion.formatWithDefaultScale(monthLowest)
            this.chartMonthAvg = chartMonthAvg
            chartHighest = NumberFormatUtils.Companion.formatWithDefaultScale(yearHighest)
            chartLowest = NumberFormatUtils.Companion.formatWithDefaultScale(yearLowest)
            chartAvg = NumberFormatUtils.Companion.formatDivision(yearSum, yearEntries.size.toDouble())
        }
        return model
    }

    /**
     * 收藏
     */
    fun collection(mCollectionCurrencyModel: CollectionCurrencyModel) {
        // Toggles the favourite. If a row with the same coolectionCode exists, the passed object
        // is deleted and false is emitted. Otherwise the object is inserted with an order one past
        // the current maximum, and true is emitted.
        val disposable = Observable.create<Boolean> {
            val dao = MyApplication.daoSession.collectionCurrencyModelDao
            if (dao.queryBuilder().where(CollectionCurrencyModelDao.Properties.CoolectionCode.eq(mCollectionCurrencyModel.coolectionCode)).unique() != null) {
                dao.delete(mCollectionCurrencyModel)
                it.onNext(false)
            } else {
                // The max aggregate returns a single row, so the loop sets collectOrder once from
                // it.
                val cursor = MyApplication.daoSession.database.rawQuery("select max(${CollectionCurrencyModelDao.Properties.CollectOrder.columnName}) from COLLECTION_CURRENCY_MODEL", null)
                while (cursor.moveToNext()) {
                    val order = cursor.getInt(0)
                    mCollectionCurrencyModel.collectOrder = order + 1
                }
                cursor.close()
                dao.insertInTx(mCollectionCurrencyModel)
                it.onNext(true)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // true means the pair is now a favourite and false means it was removed.
                mView.changeCollectionView(it)
            }, {
                mView.showErrorMsg(mContext.resources.getString(R.string.operation_error))
                it.printStackTrace()
            })
        addSubscribe(disposable)
    }

    /**
     * 获取收藏状态
     */
    fun getCollection(currencyCode: String) {
        // Read-only check. greenDAO's unique() throws if more than one row matches, which sends
        // the flow to the error branch and shows operation_error.
        val disposable = Observable.create<Boolean> {
            val dao = MyApplication.daoSession.collectionCurrencyModelDao
            it.onNext(dao.queryBuilder().where(CollectionCurrencyModelDao.Properties.CoolectionCode.eq(currencyCode)).unique() != null)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.changeCollectionView(it)
            }, {
                mView.showErrorMsg(mContext.resources.getString(R.string.operation_error))
                it.printStackTrace()
            })
        addSubscribe(disposable)
    }

    /**
     * 获取某个汇率的历时数据
     */
    fun getHistoryRate(baseCurrencyCode: String, targetCurrencyCode: String) {
        // The disposable from this chain is not passed to addSubscribe. A null list is ignored,
        // and a non-null one goes to initList for chart building.
        ApiRepository.INSTANCE.fetchHistoryRates(mContext, baseCurrencyCode, targetCurrencyCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<HistoryRateModel>>(this@QuotesDetailPresenter) {
                override fun onHandleSuccess(list: List<HistoryRateModel>?) {
                    list?.let {
                        initList(it)
                    }
                }
            })
    }

    /**
     * 获取报价
     */
    fun getRateQuotedPrice(baseCurrencyCode: String, targetCurrencyCode: String) {
        // A null list is ignored, and a non-null list goes to the view unchanged.
        ApiRepository.INSTANCE.fetchQuotesPrices(mContext, baseCurrencyCode, targetCurrencyCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<QuotesPricesModel>>(this@QuotesDetailPresenter) {
                override fun onHandleSuccess(list: List<QuotesPricesModel>?) {
                    list?.let {
                        mView.initRateQuotedPrices(it)
                    }
                }
            })
    }

    /**
     * 获取实时汇率
     */
    fun getRealTimeRate(baseCurrencyCode: String, targetCurrencyCode: String) {
        // This sends the zone's display name in the default locale, not its ID string, as
        // timezoneId.
        val timezoneId = TimeZone.getDefault().displayName
        ApiRepository.INSTANCE.fetchRealTimeRates(mContext, timezoneId, listOf(baseCurrencyCode), listOf(targetCurrencyCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`((mContext as AbstractActivity).autoDisposable())
            .subscribe(object : BaseObserver<List<CurrencyModel>>(this@QuotesDetailPresenter) {
                override fun onHandleSuccess(list: List<CurrencyModel>?) {
                    list?.let {
                        // Only the first CurrencyModel is used, because the request asks for one
                        // base and one target. An empty list leaves the view untouched.
                        if (list.isEmpty()) {
                            return
                        }
                        mView.converterCurrency(list[0])
                    }
                }
            })
    }

    /**
     *  转换model，初始化图表
     */
    fun initList(t: List<HistoryRateModel>) {
        // Each call creates a new QuotesDetailListModel and fills it in getYearEntrys on the io
        // scheduler. Any exception there reaches the error branch, which shows init_error.
        val disposable = Observable.create<QuotesDetailListModel> {
            val model = QuotesDetailListModel()
            it.onNext(getYearEntrys(t, model))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                mView.initList(it)
            }, {
                mView.showErrorMsg(mContext.resources.getString(R.string.init_error))
                it.printStackTrace()
            })
        addSubscribe(disposable)
    }
}
