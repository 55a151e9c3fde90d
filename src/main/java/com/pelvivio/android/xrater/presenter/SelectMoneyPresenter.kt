/*
 * Loads currency models from the database on an IO thread, sorted by code, and turns them into
 * list items grouped by each code's first letter. Each item gets flags marking the first and last
 * item of its group, and a '#'-separated search string. The view then receives the items and a
 * letter-to-position map on the main thread. sortData walks the WORDS2 letter queue only forward,
 * so its input must already be ordered by code.
 */
package com.pelvivio.android.xrater.presenter

import androidx.collection.ArrayMap

import com.base.baselibrary.base.BasePresenter2
import com.base.baselibrary.model.entity.KeyValuePair
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.CurrencyItem
import com.pelvivio.android.xrater.app.MyApplication
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.view.CurrencyIndexListView
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao
import com.pelvivio.android.xrater.utils.AppConst

import com.github.promeg.pinyinhelper.Pinyin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

class SelectMoneyPresenter : BasePresenter2<CurrencyIndexListView>() {
    // Groups the items by the letters of WORDS2; indexMap gets the position of each group's first item
    private fun sortData(list: List<CurrencyModel>, indexMap: ArrayMap<Char, Int>): List<CurrencyItem> {
        val dataList = ArrayList<CurrencyItem>()
        // Counts the models handled so far; since every model is added, it equals the index of the
        // item just added, so i != 0 means an earlier item exists.
        var i = 0
        var newGroup = true
        val letters = AppConst.WORDS2.toList()
        val letterQueue = LinkedList<Char>()
        letterQueue.addAll(letters)
        // Letters are taken in queue order and never revisited, so codes must appear in the same
        // order as WORDS2.
        var letter = letterQueue.poll()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val currencyModel = iterator.next()
            // Moves on past letters that no code starts with, up to this item's first letter.
            while (!currencyModel.code.startsWith(letter)) {
                letter = letterQueue.poll()
                newGroup = true
            }
            if (currencyModel.code.startsWith(letter)) {
                val curItem = CurrencyItem(currencyModel, "", false, false, "")
                dataList.add(curItem)
                if (newGroup) {
                    if (i != 0)
                        // For example, if the third model opens a group, dataList holds 3 items
                        // and index 1, the tail of the previous group, is marked last.
                        dataList[dataList.size - 2].setLastViewInGroup(true)
                    curItem.setFirstViewInGroup(true)
                    // The stored value is the list size after adding, which is the item's index
                    // plus one, so the very first item maps its letter to 1.
                    indexMap[letter] = dataList.size
                }
                curItem.groupName = letter.toString()
                newGroup = false
                // Searchable text of the item, fields separated by '#'
                val searchText = StringBuilder()
                searchText.append(curItem.data!!.code)
                        .append("#")
                        .append(curItem.data!!.name)
                        .append("#")
                        .append(curItem.data!!.nationName)
                        .append("#")
                        .append(curItem.data!!.alphabet)
                val pinyinHead = StringBuilder()
                val pinyin = StringBuilder()
                val nationPinyinHead = StringBuilder()
                val nationPinyin = StringBuilder()
                // Converts the name to pinyin with an empty separator and appends each resulting
                // character to the pinyin builders; a null result leaves them empty.
                val nameChars = Pinyin.toPinyin(currencyModel.name, "")
                nameChars?.forEach { ch ->
                    pinyinHead.append(ch.toString().toCharArray()[0])
                    pinyin.append(ch)
                }

                val nationChars = Pinyin.toPinyin(currencyModel.nationName, "")
                nationChars?.forEach { ch ->
                    nationPinyinHead.append(ch.toString().toCharArray()[0])
                    nationPinyin.append(ch)
                }

                // The final layout is code#name#nationName#alphabet#pinyinHead#nationPinyinHead#pinyin.
                searchText.append("#").append(pinyinHead.toString()).append("#").append(nationPinyinHead.toString()).append("#").append(pinyin.toString())
                curItem.searchStr = searchText.toString()
            }
            i++
        }
        // The final item closes the last group.
        if (dataList.isNotEmpty()) dataList[dataList.size - 1].setLastViewInGroup(true)
        return dataList
    }

    fun getData() {
        val dashboardObservable = Observable.create<KeyValuePair<ArrayMap<Char, Int>, List<CurrencyItem>>> {
            // Sorting by Code in ascending order is what sortData's single forward pass over the
            // letter queue relies on.
            val list = MyApplication.daoSession.currencyModelDao.queryBuilder().orderAsc(CurrencyModelDao.Properties.Code).list()
            val indexMap = ArrayMap<Char, Int>()
            // indexMap is filled in place while sortData runs, so the map in the emitted pair is
            // complete; exactly one pair is emitted and the stream is not completed.
            it.onNext(KeyValuePair(indexMap, sortData(list, indexMap)))
        }
        addSubscribe(dashboardObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The value is the item list and the key is the letter-to-position map.
                    mView.initList(it.value, it.key)
                }, Consumer { e ->
                    mView.showErrorMsg(mContext.resources.getString(R.string.init_error))
                    e.printStackTrace()
                }))
    }

    fun select(list: List<CurrencyItem>, position: Int, isSearch: Boolean) {
    }
}
