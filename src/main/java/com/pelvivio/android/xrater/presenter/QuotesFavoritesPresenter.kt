/*
 * Loads the saved favourite currency pairs from the local database on an IO thread, highest
 * CollectOrder first, then requests real-time rates for exactly those base and target pairs. The
 * rates are merged into the rows by position, and each row becomes a CurrencyItem that carries a
 * search string from generateSearchStr. The view receives the list on the main thread. An empty
 * table sends an empty list instead, and any failure shows an error message.
 */
package com.pelvivio.android.xrater.presenter

import com.github.promeg.pinyinhelper.Pinyin
import com.base.baselibrary.base.BasePresenter2
import com.base.baselibrary.model.entity.BaseResult
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.CurrencyItem
import com.pelvivio.android.xrater.api.ApiRepository
import com.pelvivio.android.xrater.app.MyApplication
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.view.SimpleCurrencyListView
import com.pelvivio.android.xrater.db.gen.CollectionCurrencyModelDao
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone

/**
 * @description 外汇报价的自选货币
 */
class QuotesFavoritesPresenter : BasePresenter2<SimpleCurrencyListView>() {

    fun getData() {
        addSubscribe(
                Observable
                        .create<List<CollectionCurrencyModel>> {
                            val list = MyApplication.daoSession.collectionCurrencyModelDao
                                    .queryBuilder()
                                    .orderDesc(CollectionCurrencyModelDao.Properties.CollectOrder)
                                    .list()
                            // An empty table completes the stream with no item, so flatMap and the
                            // API request are skipped and only the completion handler below runs.
                            if (list.isNullOrEmpty()) {
                                it.onComplete()
                            } else {
                                it.onNext(list)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .flatMap { list ->
                            val baseList = arrayListOf<String>()
                            // Both lists are filled in row order, so index i of each names row i,
                            // which is the order the zip below expects rates back in.
                            val targetList = arrayListOf<String>()
                            for (model in list) {
                                baseList.add(model.baseCurrencyCode)
                                targetList.add(model.code)
                            }
                            // Wrapping the already-loaded rows in their own Observable lets zip
                            // hand them to the BiFunction together with the API response as one
                            // pair.
                            Observable.zip(Observable.create<List<CollectionCurrencyModel>> {
                                it.onNext(list)
                            }, ApiRepository.INSTANCE.fetchRealTimeRates(mContext, TimeZone.getDefault().displayName, baseList, targetList),
                                    BiFunction<List<CollectionCurrencyModel>, BaseResult<List<CurrencyModel>>,
                                            List<CurrencyItem>> { t1, t2 ->
                                        val listModel = arrayListOf<CurrencyItem>()
                                        // Rates are matched to rows only by position and only when
                                        // the counts agree. For example, 3 rates for 4 favourites
                                        // builds no items and the view gets an empty list. A null
                                        // data field throws here, which ends in the error handler.
                                        if (t1.size == t2.data!!.size) {
                                            for (index in 0 until t1.size) {
                                                // These values are set on the loaded entities in
                                                // memory only, and nothing here writes them back to
                                                // the database.
                                                t1[index].realTimePrice = t2.data!![index].realTimePrice
                                                t1[index].direction = t2.data!![index].direction
                                                t1[index].upDown = t2.data!![index].upDown
                                                val collectionCurrencyModel = t1[index]
                                                val searchStr = generateSearchStr(collectionCurrencyModel)
                                                listModel.add(CurrencyItem(collectionCurrencyModel.currencyModel, "", false, false, searchStr))
                                            }
                                        }

                                        return@BiFunction listModel
                                    })
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list ->
                            mView.initList(list)
                        }, { e ->
                            mView.showErrorMsg(mContext.resources.getString(R.string.init_error))
                            e.printStackTrace()
                        }, {
                            // This handler is reached only through the empty-table path, because a
                            // non-empty load emits without completing.
                            mView.initList(arrayListOf())
                        }))
    }

    /**
     * 生成一个货币的用于搜索的字符串
     */
    private fun generateSearchStr(collectionCurrencyModel: CollectionCurrencyModel): String {
        // The layout is code, base code, name, nation name, base name and alphabet joined by '#',
        // followed by the pinyin parts. A null field is appended as the text null.
        val searchText = StringBuilder()
                .append(collectionCurrencyModel.code)
                .append("#")
                .append(collectionCurrencyModel.baseCurrencyCode)
                .append("#")
                .append(collectionCurrencyModel.name)
                .append("#")
                .append(collectionCurrencyModel.nationName)
                .append("#")
                .append(collectionCurrencyModel.baseCurrencyName)
                .append("#")
        val code = StringBuilder()
        val codeCn = StringBuilder()

        val targetFirstAlphabet = StringBuilder()
        val targetAllAlphabet = StringBuilder()

        val baseFirstAlphabet = StringBuilder()
        val baseAllAlphabet = StringBuilder()

        var firstLetter = ""


        searchText.append(collectionCurrencyModel.alphabet)

        // toPinyin is called with an empty separator, and orEmpty turns a null result into no
        // iterations. Every character of the result is appended to both builders, so the two end
        // up equal. For example, a result abc adds abc to each.
        for (ch in Pinyin.toPinyin(collectionCurrencyModel.name, "").orEmpty()) {
            // This conversion yields the same single character as ch itself.
            firstLetter = ch.toString().toCharArray()[0].toString()
            targetAllAlphabet.append(firstLetter)
            targetFirstAlphabet.append(ch)
        }
        for (ch in Pinyin.toPinyin(collectionCurrencyModel.baseCurrencyName, "").orEmpty()) {
            firstLetter = ch.toString().toCharArray()[0].toString()
            baseAllAlphabet.append(firstLetter)
            baseFirstAlphabet.append(ch)
        }

        for (char in Pinyin.toPinyin(collectionCurrencyModel.nationName, "").orEmpty()) {//获取字符串的每一个字
            firstLetter = char.toString().toCharArray()[0].toString()
            codeCn.append(firstLetter)
            code.append(char)
        }

        // The tail appends the pinyin of the name, then the nation pinyin held in codeCn, the name
        // pinyin again, and the base-name pinyin twice, all separated by '#'.
        return searchText.append("#")
                .append(targetAllAlphabet.toString())
                .append("#")
                .append(codeCn.toString())
                .append("#")
                .append(targetFirstAlphabet.toString())
                .append("#")
                .append(baseAllAlphabet.toString())
                .append("#")
                .append(baseFirstAlphabet.toString()).toString()
    }
}
