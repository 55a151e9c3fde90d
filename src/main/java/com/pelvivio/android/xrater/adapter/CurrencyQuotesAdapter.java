/*
 * Binds each CurrencyModel to a real-time quote row: flag image, name, a "1BASE/CODE" subtitle,
 * the price, and the change text coloured by direction. Price precision is the stored decimal
 * preference, capped at six places. Taps on ll_main reach the base adapter's child click listener.
 */
package com.pelvivio.android.xrater.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.utils.ColorUtils;
import com.pelvivio.android.xrater.utils.ImageLoader;

import java.util.List;

/**
 * 币种实时报价列表
 */

public final class CurrencyQuotesAdapter extends BaseItemDraggableAdapter<CurrencyModel, BaseViewHolder> {

    public CurrencyQuotesAdapter(List<? extends CurrencyModel> datas) {
        super(R.layout.item_currency_quotes, (List) datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyModel item) {
        ImageView logo     = helper.getView(R.id.country_icon);
        TextView title  = helper.getView(R.id.title);
        TextView subTitle  = helper.getView(R.id.sub_title);
        TextView price  = helper.getView(R.id.quotes_price);
        TextView change = helper.getView(R.id.quotes_change);
        // Registering ll_main lets the owner's child click listener receive taps on the whole row.
        helper.addOnClickListener(R.id.ll_main);

        if (this.mContext != null) {
            // Glide loads the flag into logo using the shared request options from ImageLoader;
            // the load is skipped when mContext is null.
            Glide.with(this.mContext).load(item != null ? item.getNationalFlagIcon() : null).apply(ImageLoader.Companion.createRequestOptions()).into(logo);
        }
        title.setText(item != null ? item.getName() : null);
        // Example: base code CNY and code USD give the subtitle 1CNY/USD.
        subTitle.setText("1" + (item != null ? item.getBaseCurrencyCode() : null) + "/" + (item != null ? item.getCode() : null));

        // A preference of 8 formats with 6 places, while a preference of 6 or fewer is used as it
        // is.
        if (PreferenceHelper.Companion.getDecimal() > 6) {
            price.setText(item != null && item.getRealTimePrice() != null ? StringUtils.formatPrice(Double.parseDouble(item.getRealTimePrice()), 6, true) : null);
        } else {
            price.setText(item != null && item.getRealTimePrice() != null ? StringUtils.formatPrice(Double.parseDouble(item.getRealTimePrice()), PreferenceHelper.Companion.getDecimal(), true) : null);
        }

        // The direction and the up/down value are joined into one string with no separator.
        change.setText((item != null ? item.getDirection() : null) + (item != null ? item.getUpDown() : null));
        String direction = item != null ? item.getDirection() : null;
        if (direction == null) {
            throw new NullPointerException();
        }
        // The colour is chosen from the same direction string that starts the change text.
        change.setTextColor(ColorUtils.Companion.getChangeColor(this.mContext, direction));
    }

}
