package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;
import com.pelvivio.android.xrater.adapter.CurrencyItem;

import androidx.collection.ArrayMap;

import java.util.List;

/**
 * 货币编码查询界面接口类
 */
public interface CurrencyIndexListView extends BaseView2 {

    /**
     * 初始化货币编码列表
     *
     * @param itemList 列表数据
     * @param indexMap 索引字典
     */
    void initList(List<CurrencyItem> itemList, ArrayMap<Character, Integer> indexMap);
}
