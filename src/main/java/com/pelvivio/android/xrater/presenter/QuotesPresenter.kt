/*
 * Requests a ranking of real-time rates against the currency code that the view supplies as its
 * search key. Each ranking entry is turned into a locally stored currency row enriched with the
 * ranking's prices, and the favourites are then reloaded with fresh rates. getRealTimeRateRanking
 * is the entry point. On a non-null result it starts currencyDb and getCollection as two separate
 * subscriptions, so their results may reach the view in either order. getCollection repeats the
 * favourites load-and-merge used for the favourites list, but passes the rows themselves to
 * initCollectionList.
 */
package com.pelvivio.android.xrater.presenter

import com.base.baselibrary.base.BasePresenter2
import com.base.baselibrary.model.entity.BaseResult
import com.base.baselibrary.model.http.BaseObserver
import com.base.baselibrary.util.Logger
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.api.ApiRepository
import com.pelvivio.android.xrater.app.MyApplication
import com.pelvivio.android.xrater.bean.BaseCurrencyModel
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.view.CollectionView
import com.pelvivio.android.xrater.db.gen.CollectionCurrencyModelDao
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone

/**
 * @description 外汇报价
 */
class QuotesPresenter : BasePresenter2<CollectionView>() {
    /**
     * The search key is read here and again inside currencyDb, where it is used as the base
     * currency code. This request is subscribed directly with a BaseObserver bound to the
     * presenter rather than through addSubscribe.
     */
    fun getRealTimeRateRanking(utc: String) {
        ApiRepository.INSTANCE.fetchRealTimeRanking(mContext, utc, mView.getSearchKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<BaseCurrencyModel>>(this) {
                    override fun onHandleSuccess(entity: List<BaseCurrencyModel>?) {
                        // A null ranking skips both refreshes and leaves the view's current lists
                        // in place.
                        if (entity != null) {
                            currencyDb(entity)
                            getCollection()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The base observer's error handling runs first, and then the view's
                        // collection is cleared.
                        super.onError(e)
                        mView.clearCollection()
                    }
                })
    }

    /**
     * 根据排行数据生成币种列表
     */
    private fun currencyDb(list: List<BaseCurrencyModel>?) {
        list?.let {
            addSubscribe(
                    Observable.create<List<CurrencyModel>> {
                        // greenDAO's unique() gives null when no currency has the search key as
                        // its code, and it throws if several do. That exception reaches the error
                        // handler below.
                        val baseCurrency = MyApplication.daoSession.currencyModelDao.queryBuilder().where(CurrencyModelDao.Properties.Code.eq(mView.getSearchKey())).unique()
                        val currencyList = arrayListOf<CurrencyModel>()
                        for (currency in list) {
                            // Each ranking entry is paired with the stored currency of the same
                            // target code. Price, unit and direction come from the ranking; names
                            // and icons come from the stored rows. An entry with no stored row is
                            // left out.
                            val currencyModel = MyApplication.daoSession.currencyModelDao
                                    .queryBuilder()
                                    .where(CurrencyModelDao.Properties.Code.eq(currency.targetCurrencyCode))
                                    .unique()
                                    ?.clone() as CurrencyModel?
                            currencyModel?.baseCurrencyCode = baseCurrency?.code
                            // When no base currency row matched, all three base fields on each
                            // entry become null.
                            currencyModel?.baseCurrencyName = baseCurrency?.name
                            currencyModel?.baseNationalFlagIcon = baseCurrency?.nationalFlagIcon
                            currencyModel?.realTimePrice = currency.realTimePrice
                            currencyModel?.rateUnit = currency.rateUnit
                            currencyModel?.upDown = currency.upDown
                            currencyModel?.direction = currency.direction
                            // Entries with no stored row are logged too, and they print as null.
                            Logger.log(currencyModel.toString())
                            currencyModel?.let { model ->
                                currencyList.add(model)
                            }
                        }
                        // All entries are gathered first and then emitted as one list followed by
                        // completion, so the view gets a single initList call.
                        it.onNext(currencyList)
                        it.onComplete()
                    }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // stopLoading runs on both success and failure, so the loading
                                // state always ends.
                                mView.stopLoading()
                                mView.initList(it)
                            }, {
                                mView.stopLoading()
                                mView.showErrorMsg(mContext.resources.getString(R.string.operation_error))
                                // On failure the collection list is cleared in addition to showing
                                // the message.
                                mView.clearCollection()
                                it.printStackTrace()
                            })
            )
        }
    }

    /**
     * 获取自选币种
     */
    fun getCollection() {
        addSubscribe(
                Observable
                        .create<List<CollectionCurrencyModel>> {
                            val list = MyApplication.daoSession.collectionCurrencyModelDao
                                    .queryBuilder()
                                    .orderDesc(CollectionCurrencyModelDao.Properties.CollectOrder)
                                    .list()
                            // An empty favourites table completes without emitting, which skips
                            // the rate request and leads to the empty list passed in the
                            // completion handler.
                            if (list.isNullOrEmpty()) {
                                it.onComplete()
                            } else {
                                it.onNext(list)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .flatMap { list: List<CollectionCurrencyModel> ->
                            val baseList = arrayListOf<String>()
                            // The pair lists keep row order so that the rates returned can be
                            // matched back to the rows by index.
                            val targetList = arrayListOf<String>()
                            for (model in list) {
                                baseList.add(model.baseCurrencyCode)
                                targetList.add(model.code)
                            }
                            Observable.zip(Observable.create<List<CollectionCurrencyModel>> {
                                it.onNext(list)
                            }, ApiRepository.INSTANCE.fetchRealTimeRates(mContext, TimeZone.getDefault().displayName, baseList, targetList),
                                    BiFunction<List<CollectionCurrencyModel>, BaseResult<List<CurrencyModel>>,
                                            List<CollectionCurrencyModel>> { t1, t2 ->
                                        val listModel = arrayListOf<CollectionCurrencyModel>()
                                        // When the number of rates differs from the number of
                                        // rows, or data is null, no rows are returned. A count
                                        // mismatch gives an empty list, and null data throws into
                                        // the error handler.
                                        if (t1.size == t2.data!!.size) {
                                            for (index in t1.indices) {
                                                t1[index].realTimePrice = t2.data!![index].realTimePrice
                                                t1[index].direction = t2.data!![index].direction
                                                t1[index].upDown = t2.data!![index].upDown
                                                // Unlike the favourites presenter, the updated
                                                // entity itself is added, so the view receives the
                                                // prices on the CollectionCurrencyModel rows.
                                                listModel.add(t1[index])
                                            }
                                        }

                                        return@BiFunction listModel
                                    })
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list ->
                            mView.initCollectionList(list)
                        }, { e ->
                            mView.showErrorMsg(mContext.resources.getString(R.string.init_error))
                            e.printStackTrace()
                        }, {
                            // Only the empty-table path completes, because a non-empty load emits
                            // and never calls onComplete.
                            mView.initCollectionList(arrayListOf())
                        }))
    }
}
