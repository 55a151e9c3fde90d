package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;
import com.pelvivio.android.xrater.adapter.CurrencyItem;

import java.util.List;

/**
 * 简单货币编码查询并金额换算界面接口类
 */
public interface SimpleCurrencyListView extends BaseView2 {

    /**
     * 初始化货币编码列表
     *
     * @param itemList 列表数据
     */
    void initList(List<CurrencyItem> itemList);
}
