/*
 * Callbacks for a screen of CollectionCurrencyModel entries: one receives the list, one reports a
 * removal at a list position, and one reports that an apply finished.
 */
package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;

import java.util.List;

public interface CollectionApplyView extends BaseView2 {

    /**
     * 初始化货币编码采集申请列表
     * @param itemList 列表数据
     */
    void initList(List<CollectionCurrencyModel> itemList);

    /**
     * 删除采集申请
     * @param position 删除位置
     */
    void dropOver(int position);

    /**
     * 申请结束
     */
    void applyOver();
}
