/*
 * Shows a list of strings with a check icon on the one equal to selectedItem and a divider under
 * every row except the last. Taps on string_item_layout go to the base adapter's child click
 * listener. selectedItem is read on each bind, so a new selection shows only after the rows
 * rebind.
 */
package com.pelvivio.android.xrater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.util.StringUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;

import java.util.List;

public final class StringSelectAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    /**
     * Starts empty and is compared with each item on bind to decide whether the check icon shows.
     */
    private String selectedItem = "";

    public StringSelectAdapter(List<String> datas) {
        super(R.layout.item_string_select, datas);
    }

    public final void setSelectedItem(String item) {
        this.selectedItem = item;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item != null) {
            final TextView title       = helper.getView(R.id.text);
            final View     view        = helper.getView(R.id.line);
            final ImageView selectImg  = helper.getView(R.id.img_string_select);

            if (StringUtils.isEqual(selectedItem, item)) {
                selectImg.setVisibility(View.VISIBLE);
            } else {
                selectImg.setVisibility(View.GONE);
            }
            // no divider below the last item
            if (StringUtils.isEqual(mData.get(mData.size() - 1), item)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            title.setText(item);
            helper.addOnClickListener(R.id.string_item_layout);
        }
    }


}
