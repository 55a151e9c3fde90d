package com.pelvivio.android.xrater.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.util.StringUtils;
import com.base.baselibrary.view.widget.swiplemenu.EasySwipeMenuLayout;
import com.base.baselibrary.view.widget.swiplemenu.SwipeState;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.utils.ImageLoader;

import java.util.List;

/**
 * Swipe-menu list of currencies that also caps the recycled-view pool of sortList.
 */
public final class SwipeCurrencyListAdapter extends BaseItemDraggableAdapter<CurrencyModel, BaseViewHolder> {

    private int selectedPosition = -1;
    /**
     * Its pool is changed on every getItemViewType call, so it must be non-null.
     */
    private final RecyclerView sortList;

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

    public SwipeCurrencyListAdapter(List<? extends CurrencyModel> datas, RecyclerView sortList) {
        super(R.layout.item_currency_list_swip, (List) datas);
        this.sortList = sortList;

    }

    /**
     * Runs on every getItemViewType call: the type returned by super.getItemViewType gets a pool cap of 0, so no row view of
     * that type is taken back from the pool.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // keep no recycled holders of this view type in the sort list's pool
        sortList.getRecycledViewPool().setMaxRecycledViews(type, 0);
        return type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CurrencyModel item) {
        if (item != null) {
            final ImageView logo        = helper.getView(R.id.ivLogo);
            final TextView  title       = helper.getView(R.id.coinName);
            final TextView  subTitle    = helper.getView(R.id.simpleName);
            final EasySwipeMenuLayout slMain = helper.getView(R.id.sml_swipe_layout);
            final RelativeLayout deleteLayout = helper.getView(R.id.ll_delete_selected);
            final TextView  itemButton = helper.getView(R.id.mian_btn);
            final ImageView editImg    = helper.getView(R.id.img_edit);

            // The default base currency, while the GPS check box is on, gets a gray button.
            if (StringUtils.isEqual(item.getCode(), PreferenceHelper.Companion.getDefaultBaseCurrency()) && PreferenceHelper.Companion.getCheckBoxGps()) {
                itemButton.setBackgroundColor(Color.GRAY);
            }
            slMain.setMove(false);
            // The index is looked up in mData when clicked, not when bound, so changes to mData after
            // binding are reflected.
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override public final void onClick(View v) {
                    SwipeActionListener listener = getListener();
                    if (listener != null) {
                        listener.onItemClick(mData.indexOf(item));
                    }

                }
            });
            //保证每次只有一个在滑动
            if(selectedPosition !=helper.getAdapterPosition()){
                slMain.setSwipeState(SwipeState.CLOSE);
            }

            // Order matters: open the menu, notify, then record this row so the next binding keeps
            // it open and closes the others.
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

            ImageLoader.Companion.loadImageFromNet(this.mContext, item.getNationalFlagIcon(), logo);
            title.setText(item.getCode());
            subTitle.setText(item.getName());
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
