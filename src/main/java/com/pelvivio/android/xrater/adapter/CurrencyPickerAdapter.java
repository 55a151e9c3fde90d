/*
 * Lists currencies to pick from, showing each CurrencyItem's data as a flag, code and name. The
 * currency whose code equals the selectedCode given at construction is marked with a select icon.
 * Taps on each row's layout go to the base adapter's child click listener.
 */
package com.pelvivio.android.xrater.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.utils.ImageLoader;

import java.util.List;

public final class CurrencyPickerAdapter extends BaseQuickAdapter<CurrencyItem, BaseViewHolder> {

    /**
     * Set only in the constructor and never changed afterwards, so a different mark needs a new
     * adapter.
     */
    private String selectedCode;

    public CurrencyPickerAdapter(List<CurrencyItem> datas, String selectedCode) {
        super(R.layout.item_currency_pick, datas);
        this.selectedCode = selectedCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyItem item) {
        if (item != null) {
            final ImageView logo       = helper.getView(R.id.ivLogo);
            final TextView  title       = helper.getView(R.id.coinName);
            final TextView  subTitle    = helper.getView(R.id.simpleName);
            final ImageView selectImg   = helper.getView(R.id.img_select);
            ImageLoader.Companion.loadImageFromNet(this.mContext, item.getData().getNationalFlagIcon(), logo);
            title.setText(item.getData().getCode());
            subTitle.setText(item.getData().getName());
            // TextUtils.equals treats two nulls as equal, so when selectedCode is null a row whose
            // code is null is marked.
            if (TextUtils.equals(item.getData().getCode(), this.selectedCode)) {
                selectImg.setVisibility(View.VISIBLE);
                 selectImg.setImageResource(R.mipmap.icon_select_primary);
            } else {
                // Hiding the icon on every other row keeps a recycled row from showing the mark
                // left from its previous item.
                selectImg.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.we_currency_item_layout);
        }
    }


}
