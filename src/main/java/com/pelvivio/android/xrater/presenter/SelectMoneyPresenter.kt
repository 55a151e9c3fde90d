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
        var i = 0
        var word = true
        val pinyin = AppConst.WORDS2.toList()
        val currency = LinkedList<Char>()
        currency.addAll(pinyin)
        var letter = currency.poll()
        val it = list.iterator()
        while (it.hasNext()) {
            val currencyModel = it.next()
            // Moves on past letters that no code starts with, up to this item's first letter.
            while (!currencyModel.code.startsWith(letter)) {
                letter = currency.poll()
                word = true
            }
            if (currencyModel.code.startsWith(letter)) {
                val curItem = CurrencyItem(currencyModel, "", false, false, "")
                dataList.add(curItem)
                if (word) {
                    if (i != 0)
                        // The item just before curItem closes the previous group.
                        dataList[dataList.size - 2].setLastViewInGroup(true)
                    curItem.setFirstViewInGroup(true)
                    // Stores the list size after the add, which is one past the new item's index;
                    // the first item, at index 0, is stored as 1.
                    indexMap[letter] = dataList.size
                }
                curItem.groupName = letter.toString()
                word = false
                // Searchable text of the item, fields separated by '#'
                val sb = StringBuilder()
                sb.append(curItem.data!!.code)
                        .append("#")
                        .append(curItem.data!!.name)
                        .append("#")
                        .append(curItem.data!!.nationName)
                        .append("#")
                        .append(curItem.data!!.alphabet)
                val sb1 = StringBuilder()
                val sb2 = StringBuilder()
                val sb3 = StringBuilder()
                val sb4 = StringBuilder()
                // A null result leaves these sections empty, but their '#' separators are still
                // appended below.
                val charsThree = Pinyin.toPinyin(currencyModel.name, "")
                charsThree?.forEach { ch ->
                    sb1.append(ch.toString().toCharArray()[0])
                    sb2.append(ch)
                }

                val chars = Pinyin.toPinyin(currencyModel.nationName, "")
                chars?.forEach { ch ->
                    sb3.append(ch.toString().toCharArray()[0])
                    sb4.append(ch)
                }

                // The final layout is code#name#nationName#alphabet#sb1#sb3#sb2.
                sb.append("#").append(sb1.toString()).append("#").append(sb3.toString()).append("#").append(sb2.toString())
                curItem.searchStr = sb.toString()
            }
            i++
        }
        // The final item closes the last group.
        if (dataList.isNotEmpty()) dataList[dataList.size - 1].setLastViewInGroup(true)
        return dataList
    }

    fun getData() {
        val dashboardObservable = Observable.create<KeyValuePair<ArrayMap<Char, Int>, List<CurrencyItem>>> {
            // Sorting by code is required because sortData moves through the WORDS2 letters in
            // order and never goes back to an earlier one.
            val list = MyApplication.daoSession.currencyModelDao.queryBuilder().orderAsc(CurrencyModelDao.Properties.Code).list()
            val indexMap = ArrayMap<Char, Int>()
            it.onNext(KeyValuePair(indexMap, sortData(list, indexMap)))
        }
        addSubscribe(dashboardObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The value holds the item list and the key holds the letter index map.
                    mView.initList(it.value, it.key)
                }, Consumer { e ->
                    mView.showErrorMsg(mContext.resources.getString(R.string.init_error))
                    e.printStackTrace()
                }))
    }

    fun select(list: List<CurrencyItem>, i: Int, z: Boolean) {
    }
}
