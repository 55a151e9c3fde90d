/*
 * Shows each favourite currency pair as a row with a pair title, its real-time price and its
 * change, coloured by direction. Price precision follows the stored decimal preference, capped at
 * six places. Taps on the row's content view are reported through the base adapter's child click
 * listener.
 */
package com.pelvivio.android.xrater.adapter;

import android.widget.TextView;

import com.base.baselibrary.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.utils.ColorUtils;

import java.util.List;

public final class CollectionQuotesAdapter extends BaseQuickAdapter<CollectionCurrencyModel, BaseViewHolder> {


    public CollectionQuotesAdapter(List<? extends CollectionCurrencyModel> datas) {
        // The raw cast lets a list of any CollectionCurrencyModel subtype reach the base
        // constructor, which expects List<CollectionCurrencyModel>.
        super(R.layout.item_collection_quotes, (List) datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionCurrencyModel item) {
        if (item != null) {
            TextView title = helper.getView(R.id.tv_name);
            TextView price = helper.getView(R.id.tv_price);
            TextView change = helper.getView(R.id.tv_change);


            // Example: base code USD and code EUR give the title USD/EUR.
            String titleStr = item.getBaseCurrencyCode() + "/" + item.getCode();
            title.setText(titleStr);
            // Caps the decimal places at six: a preference of 8 formats with 6, while a preference
            // of 4 formats with 4.
            if(PreferenceHelper.Companion.getDecimal() > 6){
                String realTimePrice = item.getRealTimePrice();
                // realTimePrice must be a numeric string here, since Double.parseDouble throws
                // NumberFormatException on any other text.
                price.setText(realTimePrice != null ? StringUtils.formatPrice(Double.parseDouble(realTimePrice), 6, true) : null);
            }else{
                String realTimePrice = item.getRealTimePrice();
                price.setText(realTimePrice != null ? StringUtils.formatPrice(Double.parseDouble(realTimePrice), PreferenceHelper.Companion.getDecimal(), true) : null);
            }

            // The text is the direction string followed directly by the up/down value, with no
            // separator.
            String changeStr = item.getDirection() + item.getUpDown();
            change.setText(changeStr);
            // A null direction throws NullPointerException after the change text is set, so
            // helper.addOnClickListener(R.id.item_quotes_collection_content) below is not reached.
            String direction = item.getDirection();
            if (direction == null) {
                throw new NullPointerException();
            }
            change.setTextColor(ColorUtils.Companion.getChangeColor(this.mContext, direction));
            helper.addOnClickListener(R.id.item_quotes_collection_content);
        }
    }

}
