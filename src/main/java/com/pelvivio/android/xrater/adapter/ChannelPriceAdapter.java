/*
 * Binds each QuotesPricesModel of a channel list to a row that shows the channel icon, its name
 * and one price. The price shown is chosen in convert by the priceType field, and setPriceType
 * changes it for every row at once. Because the class extends the draggable base adapter, rows can
 * be reordered by dragging wherever that is enabled.
 */
package com.pelvivio.android.xrater.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.bean.QuotesPricesModel;
import com.pelvivio.android.xrater.utils.ImageLoader;

import java.util.List;

public final class ChannelPriceAdapter extends com.chad.library.adapter.base.BaseItemDraggableAdapter<QuotesPricesModel, BaseViewHolder> {

    /**
     * Selects the price convert shows: 0 middle, 1 cash buy, 2 cash sell, 3 spot buy, 4 spot sell.
     * It starts at 0, so rows show the middle price until it is changed.
     */
    private int priceType;

    public ChannelPriceAdapter(List<QuotesPricesModel> datas) {
        super(R.layout.item_cannel_prices, datas);

    }

    /**
     * Only stores the value, so rows already bound keep their old price until the list rebinds
     * them, for example after notifyDataSetChanged.
     */
    public final void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotesPricesModel item) {
        ImageView logo    = helper.getView(R.id.img_channel_logo);
        TextView title = helper.getView(R.id.chan_name);
        TextView price = helper.getView(R.id.price);
        if (item != null) {

            String logoUrl = item.getChannelIcon();
            if (logoUrl != null) {
                ImageLoader.Companion.loadImageFromNet(this.mContext, logoUrl, logo);
            }
        }
        title.setText(item != null ? item.getChannelName() : null);

        // A priceType outside 0 to 4 matches no case and leaves the price view's text as it was.
        switch (priceType) {

            case 0:
                //中间价
                price.setText(item != null ? item.getMiddlePrice() : null);
                break;
            case 1:
                //现钞买入价
                price.setText(item != null ? item.getCnBuyPrice() : null);
                break;
            case 2:
                //现钞卖出价
                price.setText(item != null ? item.getCnSellPrice() : null);
                break;
            case 3:
                //即期买入
                price.setText(item != null ? item.getSeBuyPrice() : null);
                break;
            case 4:
                //即期卖出
                price.setText(item != null ? item.getSeSellPrice() : null);
                break;

        }

    }


}
