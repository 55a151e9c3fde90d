/*
 * Binds each CurrencyItem to one list row. It loads the flag image from the network, shows the
 * code and name, and picks a badge from the item's select flag and two stored preferences: the
 * default base currency code and the GPS checkbox. Clicks on the row container are reported
 * through the adapter's child-click callback.
 */
package com.pelvivio.android.xrater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.utils.ImageLoader;

import java.util.List;

public final class AddMoneyAdapter extends BaseQuickAdapter<CurrencyItem, BaseViewHolder> {

    public AddMoneyAdapter(List<CurrencyItem> list) {
        super(R.layout.currency_item_countries, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyItem item) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item != null) {
            ImageView ivLogo = helper.getView(R.id.ivLogo);
            TextView title = helper.getView(R.id.currencyIso);
            TextView subTitle = helper.getView(R.id.nationalName);
            ImageView selectImg = helper.getView(R.id.ivSelect);
            ImageLoader.Companion.loadImageFromNet(this.mContext, item.getData().getNationalFlagIcon(), ivLogo);
            title.setText(item.getData().getCode());
            subTitle.setText(item.getData().getName());
            // 当前币种是否被选中
            Boolean isSelectCurrency = item.getData().getIsSelect();
            // Unboxing the Boolean means a null select flag throws NullPointerException here.
            if (isSelectCurrency) {
                selectImg.setVisibility(View.VISIBLE);

                // 是否为基准币种且开启了GPS
                if (StringUtils.isEqual(
                        item.getData().getCode(),
                        PreferenceHelper.Companion.getDefaultBaseCurrency())
                        && PreferenceHelper.Companion.getCheckBoxGps()) {
                    // A selected row gets this badge when its code equals the stored base currency
                    // and the GPS preference is on; other selected rows take the else branch.
                    selectImg.setImageResource(R.mipmap.icon_checked_add);
                } else {
                    selectImg.setImageResource(R.mipmap.icon_checked_position);
                }
            } else if (StringUtils.isEqual(
                            item.getData().getCode(),
                    PreferenceHelper.Companion.getDefaultBaseCurrency()) && PreferenceHelper.Companion.getCheckBoxGps()) {
                selectImg.setVisibility(View.VISIBLE);
                selectImg.setImageResource(R.mipmap.icon_checked_currency);
            } else {
                // Hiding the badge matters because rows are recycled, so an unselected row could
                // otherwise keep an earlier item's badge.
                selectImg.setVisibility(View.GONE);
            }

            helper.addOnClickListener(R.id.UpMarketDiv);
        }
    }
}
