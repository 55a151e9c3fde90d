package com.pelvivio.android.xrater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.view.widget.swiplemenu.EasySwipeMenuLayout;
import com.base.baselibrary.view.widget.swiplemenu.SwipeState;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;

import java.util.List;

/**
 * Binds collected currency pairs as rows with a swipe menu; at most one row's menu is kept open,
 * tracked by selectedPosition.
 */
public final class CollectionSwipeAdapter extends BaseItemDraggableAdapter<CollectionCurrencyModel, BaseViewHolder> {

    /**
     * Stays -1 until an edit icon is tapped; after that it holds the helper.getAdapterPosition() value of that row.
     */
    private int selectedPosition = -1;

    private SwipeActionListener listener;

    /**
     * Callbacks for the actions of an item's swipe menu.
     */
    public interface SwipeActionListener {

        /**
         * @param position the position of the item in the data list
         */
        void onItemDelete(int position);

        void onItemEdit(int position);

        void onItemClick(int position);
    }

    public CollectionSwipeAdapter(List<? extends CollectionCurrencyModel> datas) {
        super(R.layout.item_collection_swipe_menu, (List) datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CollectionCurrencyModel item) {
        if (item != null) {
            final TextView title     = helper.getView(R.id.coinName);
            final TextView subTitle  = helper.getView(R.id.simpleName);
            final ImageView editImg   = helper.getView(R.id.img_edit);
            final EasySwipeMenuLayout slMain = helper.getView(R.id.sml_swipe_layout);
            final RelativeLayout deleteLayout = helper.getView(R.id.ll_delete_selected);
            final TextView  itemButton = helper.getView(R.id.mian_btn);
            slMain.setMove(false);

            // Each listener call looks up the item's index in mData when clicked, not when bound, so
            // changes to mData after binding are reflected.
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override public final void onClick(View v) {
                    SwipeActionListener listener = getListener();
                    if (listener != null) {
                        listener.onItemClick(mData.indexOf(item));
                    }

                }
            });

            // Every row whose helper.getAdapterPosition() differs from selectedPosition is closed on bind, so only
            // the last edited row can keep its menu open.
            if(selectedPosition !=helper.getAdapterPosition()){
                slMain.setSwipeState(SwipeState.CLOSE);
            }

            // Order matters: open the menu, notify, then record this row so the next binding
            // leaves it open and closes the rest.
            editImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    slMain.setSwipeState(SwipeState.RIGHTOPEN);
                    SwipeActionListener listener = getListener();
                    if (listener != null) {
                        listener.onItemEdit(mData.indexOf(item));
                    }
                    setSelectedPosition(helper.getAdapterPosition());
                }
            });
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override  public final void onClick(View v) {
                    SwipeActionListener listener = getListener();
                    if (listener != null) {
                        listener.onItemDelete(mData.indexOf(item));
                    }
                }
            });
            title.setText(item.getBaseCurrencyName() + "/" + item.getName());
            // For example, base code "USD" and code "EUR" give "1USD/EUR".
            subTitle.setText("1" + item.getBaseCurrencyCode() + "/" + item.getCode());
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final SwipeActionListener getListener() {
        return this.listener;
    }

    public final void setListener(SwipeActionListener listener) {
        this.listener = listener;
    }


}
