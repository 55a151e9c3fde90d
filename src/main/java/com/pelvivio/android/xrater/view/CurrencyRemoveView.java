package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;
import com.pelvivio.android.xrater.bean.CurrencyModel;

import java.util.List;

/**
 * The list is read-only for the implementer under the wildcard; dropOver passes the removed row's
 * position.
 */
public interface CurrencyRemoveView extends BaseView2 {

    /**
     * 初始化货币编码收藏列表
     * @param itemList 列表数据
     */
    void initList(List<? extends CurrencyModel> itemList);

    /**
     * 删除货币编码操作结束
     * @param position 删除位置
     */
    void dropOver(int position);
}
