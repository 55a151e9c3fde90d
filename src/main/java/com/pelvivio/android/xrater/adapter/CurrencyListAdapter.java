/*
 * Binds the converter's currency rows: flag, code, name and an amount taken from the model's
 * showPrice. convert registers child clicks for the row, its move-to-top control and its delete
 * icon. On the default base currency row it swaps the delete icon for a location icon when the GPS
 * setting is on, and it shades the row whose code matches selectedCode. The highlighted flag
 * colours every amount green or light white. Both selectedCode and highlighted are read on each
 * bind, so a change takes effect only on rows bound afterwards.
 */
package com.pelvivio.android.xrater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.util.StringUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.utils.ImageLoader;
import com.pelvivio.android.xrater.widget.ConverterAutoAdjustTextView;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public final class CurrencyListAdapter extends BaseItemDraggableAdapter<CurrencyModel, BaseViewHolder>{

    /**
     * Code of the row drawn with the c_1a1a1a background instead of c_1c1c1c; it is compared
     * against each item's code on bind.
     */
    private String selectedCode = "";

    /**
     * Chooses the amount colour for all rows: true gives text_green, false gives text_white_light.
     */
    private boolean highlighted = true;

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final boolean isHighlighted() {
        return this.highlighted ;
    }

    public CurrencyListAdapter(List<? extends CurrencyModel> datas) {
        super(R.layout.item_currency, (List) datas);
    }

    public final void setSelectedCode(String code) {
        this.selectedCode = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyModel item) {
        ImageView logo             = helper.getView(R.id.img_logo);
        TextView title          = helper.getView(R.id.tv_coin_name);
        TextView subTitle       = helper.getView(R.id.tv_simple_name);
        TextView money          = (ConverterAutoAdjustTextView)helper.getView(R.id.money);
        ImageView deleteImg        = helper.getView(R.id.img_detela);
        ImageView address          = helper.getView(R.id.img_address);
        RelativeLayout bg_layout   = helper.getView(R.id.main_layout);
        // Registering these three ids lets the owner's child click listener tell apart a tap on
        // the row, on its move-to-top control and on its delete icon.
        helper.addOnClickListener(R.id.main_layout);
        helper.addOnClickListener(R.id.move_top);
        helper.addOnClickListener(R.id.img_detela);

        // Whether the shown amount ends with a decimal point picks the first branch below. The
        // check runs on String.valueOf, so a null showPrice is tested as the text "null".
        Boolean endsWithPoint  =  StringUtils.endIsDecimal(String.valueOf(item != null ? item.getShowPrice() : null));


        if (endsWithPoint) {
            // keep the trailing decimal point while the amount is being typed
            money.setText(item != null && item.getShowPrice() != null ? StringUtils.formatPrice(Double.parseDouble(item.getShowPrice()), PreferenceHelper.Companion.getDecimal(), true) + "." : null);


        } else if (PreferenceHelper.Companion.getDecimal() > 6) {
            // Reached when the amount has no trailing point and the decimal preference exceeds
            // six; places are capped at six, so a preference of 8 formats with 6.
            money.setText(item != null && item.getShowPrice() != null ? StringUtils.formatPrice(Double.parseDouble(item.getShowPrice()), 6, true) : null);
        } else {
            money.setText(item != null && item.getShowPrice() != null ? StringUtils.formatPrice(Double.parseDouble(item.getShowPrice()), PreferenceHelper.Companion.getDecimal(), true) : null);
        }

        if (item != null) {
            String icon = item.getNationalFlagIcon();
            if ( icon != null) {
                ImageLoader.Companion.loadImageFromNet(this.mContext, icon, logo);
            }
        }

        title.setText(item != null ? item.getCode() : null);
        subTitle.setText(item != null ? item.getName() : null);
        if (this.highlighted ) {
            money.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.text_green));
        } else {
            money.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.text_white_light));
        }

        // The location icon replaces the delete icon only when both conditions hold: the row's
        // code equals the default base currency and the GPS check box preference is on. On every
        // other row the delete icon shows.
        if (!StringUtils.isEqual(item != null ? item.getCode() : null, PreferenceHelper.Companion.getDefaultBaseCurrency()) || !PreferenceHelper.Companion.getCheckBoxGps()) {
            address.setVisibility(View.GONE);
            deleteImg.setVisibility(View.VISIBLE);
        } else {
            address.setVisibility(View.VISIBLE);
            deleteImg.setVisibility(View.GONE);
        }

        // Both branches set a background, so a recycled row never keeps the shade it had for its
        // previous item.
        if (StringUtils.isEqual( this.selectedCode, item !=null ? item.getCode() : null)) {
            if (bg_layout != null) {
                bg_layout.setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.c_1a1a1a));
            }
        } else if (bg_layout != null) {
            bg_layout.setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.c_1c1c1c));
        }

    }

}
