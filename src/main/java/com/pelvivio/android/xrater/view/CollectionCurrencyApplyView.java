/*
 * Callbacks for a screen of CurrencyModel entries: one receives the list, the other signals that
 * an apply has finished.
 */
package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;
import com.pelvivio.android.xrater.bean.CurrencyModel;

import java.util.List;

public interface CollectionCurrencyApplyView extends BaseView2 {

    /**
     * 初始化货币编码采集申请列表
     * @param itemList 列表数据
     */
    void initList(List<CurrencyModel> itemList);

    /**
     * 申请结束
     */
    void applyOver();
}
