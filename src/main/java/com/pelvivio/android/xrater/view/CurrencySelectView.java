/*
 * Callbacks for a currency screen: an indexed CurrencyItem list with a Character-to-Integer index
 * map, a CurrencyModel list, and a completion signal.
 */
package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;
import com.pelvivio.android.xrater.adapter.CurrencyItem;
import com.pelvivio.android.xrater.bean.CurrencyModel;

import androidx.collection.ArrayMap;

import java.util.List;

/**
 * 货币编码查询界面接口类
 */
public interface CurrencySelectView extends BaseView2 {

    /**
     * 初始化货币编码索引列表
     * @param itemList 列表数据
     * @param indexMap 索引列表
     */
    void initList(List<CurrencyItem> itemList, ArrayMap<Character, Integer> indexMap);

    /**
     * The wildcard accepts lists of any CurrencyModel subtype but lets implementations only read
     * from them.
     */
    void setSelectList(List<? extends CurrencyModel> currencyModelList) ;

    void selectOver();
}
