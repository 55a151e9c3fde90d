package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.bean.QuotesDetailListModel;
import com.pelvivio.android.xrater.bean.QuotesPricesModel;

import java.util.List;

/**
 * 货币强弱界面接口类
 */
public interface ConverterView extends BaseView2 {

    /**
     * 初始化汇率排行布置
     *
     * @param list 汇率列表
     */
    void initList(QuotesDetailListModel list);

    /**
     * 初始化报价
     *
     * @param list 报价列表
     */
    void initRateQuotedPrices(List<QuotesPricesModel> list);

    /**
     * 汇率币种换算
     *
     * @param item 换算的货币
     */
    void converterCurrency(CurrencyModel item);

    /**
     * 刷新收藏状态
     *
     * @param isCollection 是否收藏
     */
    void changeCollectionView(boolean isCollection);
}
