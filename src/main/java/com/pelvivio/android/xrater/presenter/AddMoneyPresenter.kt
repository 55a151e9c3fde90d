/*
 * Builds and edits the currency picker list. getData loads every currency from the database off
 * the main thread, and sortData arranges the rows into a top group of selected currencies followed
 * by one group per leading letter. The view then receives the rows plus a letter-to-position map.
 * select toggles one currency's selection in the database on an io thread, then on the main thread
 * patches the top group of the shared row list in place and pushes the fresh selected list to the
 * view. select relies on the group names and first/last flags that sortData sets, and both methods
 * register their subscriptions through addSubscribe.
 */
package com.pelvivio.android.xrater.presenter

import androidx.collection.ArrayMap
import com.github.promeg.pinyinhelper.Pinyin
import com.base.baselibrary.base.BasePresenter2
import com.base.baselibrary.model.entity.KeyValuePair
import com.base.baselibrary.util.StringUtils
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.CurrencyItem
import com.pelvivio.android.xrater.app.MyApplication
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.common.PreferenceHelper
import com.pelvivio.android.xrater.view.CurrencySelectView
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao
import com.pelvivio.android.xrater.utils.AppConst
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import java.util.LinkedList

class AddMoneyPresenter : BasePresenter2<CurrencySelectView>() {
    fun getData() {
        // Emits a single pair whose key is the letter index and whose value is the row list; an
        // exception in the query or the sorting reaches the error consumer, which shows the
        // init_error message.
        val disposable = Observable.create(ObservableOnSubscribe<KeyValuePair<ArrayMap<Char, Int>, MutableList<CurrencyItem>>> { e ->
            val daoSession = MyApplication.daoSession
            // Ordering by code is required because sortData only walks letters forward, so rows
            // must arrive sorted by their first character.
            val list = daoSession.currencyModelDao.queryBuilder().orderAsc(CurrencyModelDao.Properties.Code).list()
            val letterIndex = ArrayMap<Char, Int>()
            val data = sortData(list, letterIndex)
            e.onNext(KeyValuePair(letterIndex, data))
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { it -> mView.initList(it.value, it.key) },
                Consumer {
                    mView.showErrorMsg(mContext.resources.getString(R.string.init_error))
                    it.printStackTrace()
                })
        addSubscribe(disposable)
    }

    /**
     * Returns the rows in display order and fills letterIndex with each group's first row, stored
     * as its list index plus one; letters are consumed from AppConst.WORDS in order.
     */
    private fun sortData(list: List<CurrencyModel>, letterIndex: ArrayMap<Char, Int>): MutableList<CurrencyItem> {
        val chars = AppConst.WORDS.toList()
        val charsList = LinkedList(chars)
        var letter = charsList.poll()

        val data = mutableListOf<CurrencyItem>()

        val daoSession = MyApplication.daoSession
        // Ordering by SelectOrder makes the top group appear in selection order; the same list is
        // also handed to the view.
        val selectList = daoSession.currencyModelDao.queryBuilder().where(CurrencyModelDao.Properties.IsSelect.eq(true)).orderAsc(CurrencyModelDao.Properties.SelectOrder).list()
        mView.setSelectList(selectList)

        // selected currencies form the group shown on top
        selectList.forEachIndexed { index, selected ->
            val currencyItem = CurrencyItem(selected, "", false, false, "")
            if (index == 0) {
                currencyItem.isFirstViewInGroup = true
                // The first selected row sits at index 0 and is recorded as 1, matching the
                // plus-one rule used below; if a currency code starts with this same letter, the
                // later put for that letter replaces this entry.
                letterIndex.put(AppConst.WORDS[0], 1)
            }
            if (index == selectList.size - 1) {
                currencyItem.isLastViewInGroup = true
            }
            currencyItem.groupName = mContext.resources.getString(R.string.convertor_add_added)
            data.add(currencyItem)
        }
        // Starts true so that the first currency opens a group.
        var newGroup = true

        list.forEachIndexed { index, currencyModel ->
            // Advances past letters that no currency starts with, up to this item's letter.
            while (!currencyModel.code.startsWith(letter)) {
                letter = charsList.poll()
                newGroup = true
            }
            if (currencyModel.code.startsWith(letter)) {
                val currencyItem = CurrencyItem(currencyModel, "", false, false, "")
                data.add(currencyItem)
                if (newGroup) {
                    // Closes the previous group on the row just before this one. For index 0, that
                    // row, if any, is the last selected row and is already flagged. Example: with
                    // two selected rows and a first code starting with A, data reaches size 3, row
                    // 1 stays the tail, and letterIndex for A becomes 3.
                    if (index != 0) {
                        data[data.size - 2].isLastViewInGroup = true
                    }
                    currencyItem.isFirstViewInGroup = true
                    letterIndex.put(letter, data.size)
                }
                currencyItem.groupName = letter.toString()
                // Joins code, name, nation name, alphabet and pinyin forms of the name with '#',
                // so a single substring test can match any of them.
                val searchText = StringBuilder().append(currencyItem.data.code).append("#").append(currencyItem.data.name).append("#")
                        .append(currencyItem.data.nationName).append("#").append(currencyItem.data.alphabet)
                val pinyinHead = StringBuilder()
                val pinyin = StringBuilder()
                val pinyinHead2 = StringBuilder()
                val pinyin2 = StringBuilder()
                Pinyin.toPinyin(currencyModel.name, "")?.forEach {
                    pinyinHead.append(it.toString().toCharArray()[0])
                    pinyin.append(it)
                }
                Pinyin.toPinyin(currencyModel.name, "")?.forEach {
                    pinyinHead2.append(it.toString().toCharArray()[0])
                    pinyin2.append(it)
                }
                searchText.append("#").append(pinyinHead.toString()).append("#").append(pinyinHead2.toString())
                        .append("#").append(pinyin.toString())
                currencyItem.searchStr = searchText.toString()
                // Later codes with the same letter join this group until the while loop moves to a
                // new letter.
                newGroup = false
            }
        }
        // The final item closes the last letter group.
        if (list.isNotEmpty()) data[data.size - 1].isLastViewInGroup = true
        return data
    }

    /**
     * Toggles the selection of list[position] and keeps the top group of list consistent. When
     * isSearch is true, the new order comes from the highest stored order and list itself is left
     * unchanged.
     */
    fun select(list: MutableList<CurrencyItem>, position: Int, isSearch: Boolean) {
        val groupName = mContext.resources.getString(R.string.convertor_add_added)
        val disposable = Observable.create(ObservableOnSubscribe<Int> {
            // Index of the tail row of the selected group, or -1 when that group is empty.
            val topPosition = list.indexOfFirst { currencyItem ->
                currencyItem.groupName == groupName && currencyItem.isLastViewInGroup
            }
            val item = list[position]
            // The default base currency cannot be toggled while checkBoxGps is on; the stream
            // completes without emitting, so there is no database write and no view callback.
            if (StringUtils.isEqual(item.data.code, PreferenceHelper.Companion.defaultBaseCurrency) && PreferenceHelper.Companion.checkBoxGps) {
                it.onComplete()
            } else {
                item.data.isSelect = !item.data.isSelect
                if (!isSearch) {
                    // Deselecting, or selecting into an empty group, resets the order to 1;
                    // otherwise the new order follows the current tail, so a tail order of 4 gives
                    // 5.
                    item.data.selectOrder = if (item.data.isSelect && topPosition != -1)
                        list[topPosition].data.selectOrder + 1
                    else
                        1
                } else {
                    // 在最后添加
                    val database = MyApplication.daoSession.database
                    val maxSelectOrderSql = "select max(" + CurrencyModelDao.Properties.SelectOrder.columnName + ") from CURRENCY_MODEL"
                    // The max query yields one row, and its value plus one becomes the order, so a
                    // max of 7 gives 8.
                    val cursor = database.rawQuery(maxSelectOrderSql, null)
                    while (cursor.moveToNext()) {
                        item.data.selectOrder = cursor.getInt(0) + 1
                    }
                    cursor.close()
                }
                MyApplication.daoSession.currencyModelDao.update(item.data)
                if (isSearch) {
                    it.onNext(position)
                } else {
                    // This value arrives as it in the main-thread consumer, which uses it to
                    // locate the group's tail.
                    it.onNext(topPosition)
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Int> {
            val item = list[position]
            if (!isSearch)
                if (!item.data.isSelect) {
                    // A deselected currency also appears as a copy in the top group; the copy is
                    // found by code and removed after its neighbors' flags are fixed.
                    val copyIndex = list.indexOfFirst { currencyItem ->
                        currencyItem.groupName == groupName && currencyItem.data.code == item.data.code
                    }
                    if (copyIndex != -1) {
                        // If the copy was the group's tail (it equals the tail index), the row
                        // above it becomes the new tail.
                        if (copyIndex != 0 && it != null && it == copyIndex) {
                            list[copyIndex - 1].isLastViewInGroup = true
                        }
                        // If the copy was the head and the group has more rows (tail index above
                        // 0), the row below it becomes the head.
                        if (copyIndex == 0 && it > 0) {
                            list[copyIndex + 1].isFirstViewInGroup = true
                        }
                        list.removeAt(copyIndex)
                    }
                } else {
                    // -1 means there is no selected group, so the copy goes to index 0 as a
                    // one-row group that is both head and tail.
                    if (it != null && it == -1) {
                        val groupTopItem = CurrencyItem(item.data, "", false, false, "").apply {
                            isLastViewInGroup = true
                            isFirstViewInGroup = true
                            this.groupName = groupName
                        }
                        list.add(it + 1, groupTopItem)
                    } else {
                        // The old tail loses its tail flag and the copy is inserted right after
                        // it; with the tail at 2, the new row goes to 3.
                        val groupTopItem = CurrencyItem(item.data, "", false, false, "").apply {
                            list[it].isLastViewInGroup = false
                            isLastViewInGroup = true
                            this.groupName = groupName
                        }
                        list.add(it + 1, groupTopItem)
                    }
                }

            // Reloads from the database in both modes so that the view's selection reflects the
            // updated flags and orders.
            val selectList = MyApplication.daoSession.currencyModelDao.queryBuilder().where(CurrencyModelDao.Properties.IsSelect.eq(true)).orderAsc(CurrencyModelDao.Properties.SelectOrder).list()
            mView.setSelectList(selectList)
            mView.selectOver()
        },
                Consumer {
                    mView.showErrorMsg(mContext.resources.getString(R.string.operation_error))
                    it.printStackTrace()
                })
        addSubscribe(disposable)
    }
}
