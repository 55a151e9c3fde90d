/*
 * Binds CurrencyItem rows of a quotes list, reading every value from each item's getData(). Each
 * row shows a title of base currency name and name, a "1BASE/CODE" subtitle, the real-time price
 * and the direction-coloured change. Price precision follows the decimal preference, capped at six
 * places, and taps on ll_quotes_item are reported through the base adapter's child click listener.
 */
package com.pelvivio.android.xrater.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.base.baselibrary.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.utils.ColorUtils;

import java.util.List;

public final class QuotesItemAdapter extends BaseQuickAdapter<CurrencyItem, BaseViewHolder> {
    public QuotesItemAdapter(List<CurrencyItem> datas) {
        super(R.layout.item_quotes_item, datas);
    }

    /**
     * The SetTextI18n lint warning is suppressed for this method, where setText receives strings
     * built by concatenation.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    protected void convert(BaseViewHolder helper, CurrencyItem item) {
        if (item != null) {
            final TextView     title      = helper.getView(R.id.tv_quotes_name);
            final TextView     subTitle   =helper.getView(R.id.tv_code);
            final TextView     price      = helper.getView(R.id.tv_quotes_price);
            final TextView     change     = helper.getView(R.id.tv_quotes_change);
            helper.addOnClickListener(R.id.ll_quotes_item);

            title.setText(item.getData().getBaseCurrencyName() + "/" + item.getData().getName());
            // Example: base code EUR and code USD give the subtitle 1EUR/USD.
            subTitle.setText("1" + item.getData().getBaseCurrencyCode() + "/" + item.getData().getCode());

            // A preference of 8 formats with 6 places. A null realTimePrice sets null text, which
            // TextView shows as empty.
            if (PreferenceHelper.Companion.getDecimal() > 6) {
                String realTimePrice = item.getData().getRealTimePrice();
                price.setText(realTimePrice != null ? StringUtils.formatPrice(Double.parseDouble(realTimePrice), 6, true) : null);
            } else {
                String realTimePrice = item.getData().getRealTimePrice();
                price.setText(realTimePrice != null ? StringUtils.formatPrice(Double.parseDouble(realTimePrice), PreferenceHelper.Companion.getDecimal(), true) : null);
            }

            change.setText(item.getData().getDirection() + item.getData().getUpDown());
            // The colour is chosen from the same direction string that starts the change text, so
            // both always match.
            change.setTextColor(ColorUtils.Companion.getChangeColor(this.mContext, item.getData().getDirection()));

        }
    }


}
