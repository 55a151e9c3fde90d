package com.pelvivio.android.xrater.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.utils.ImageLoader;

import java.util.List;

/**
 * Currency picker rows; the row whose code equals selectedCode gets the check mark.
 */
public final class CurrencyPickerAdapter extends b_2<CurrencyItem, c_2> {

    /**
     * Set only at construction; nothing here changes it later.
     */
    private String selectedCode;

    public CurrencyPickerAdapter(List<CurrencyItem> datas, String selectedCode) {
        super(R.layout.item_currency_pick, (List) datas);
        this.selectedCode = selectedCode;
    }

    @Override
    protected void a(c_2 helper, CurrencyItem item) {
        if (item != null) {
            final ImageView logo       = (ImageView)helper.c(R.id.ivLogo);
            final TextView  title       = (TextView)helper.c(R.id.coinName);
            final TextView  subTitle    = (TextView)helper.c(R.id.simpleName);
            final ImageView selectImg   = (ImageView)helper.c(R.id.img_select);
            ImageLoader.Companion loader = ImageLoader.Companion;
            Context context = this.y;
            String nationalFlagIcon = item.getData().getNationalFlagIcon();
            loader.loadImageFromNet(context, nationalFlagIcon, logo);
            title.setText(item.getData().getCode());
            subTitle.setText(item.getData().getName());
            // TextUtils.equals accepts nulls: a null selectedCode marks only a row whose code is
            // also null.
            if (TextUtils.equals(item.getData().getCode(), this.selectedCode)) {
                selectImg.setVisibility(View.VISIBLE);
                 selectImg.setImageResource(R.mipmap.icon_select_primary);
            } else {
                selectImg.setVisibility(View.GONE);
            }
            helper.a(R.id.we_currency_item_layout);
        }
    }


}
