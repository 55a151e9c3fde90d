package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;

import java.util.List;

/**
 * 收藏夹界面接口类
 */
public interface CollectionView extends BaseView2 {

    /**
     * 获取搜索关键字
     *
     * @return 搜索关键字
     */
    String getSearchKey();

    /**
     * 清除收藏结束回调
     */
    void clearCollection();

    /**
     * 初始化列表
     *
     * @param list 货币列表
     */
    void initList(List<? extends CurrencyModel> list);

    /**
     * 初始化收藏列表
     *
     * @param list 货币列表
     */
    void initCollectionList(List<? extends CollectionCurrencyModel> list);
}
