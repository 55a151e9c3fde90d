package com.pelvivio.android.xrater.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.util.StringUtils;
import com.base.baselibrary.view.widget.swiplemenu.EasySwipeMenuLayout;
import com.base.baselibrary.view.widget.swiplemenu.SwipeState;
import com.chad.library.a.a.a;
import com.chad.library.a.a.c_2;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.utils.ImageLoader;

import java.util.List;

/**
 * Swipe-menu list of currencies that also caps the recycled-view pool of sortList.
 */
public final class SwipeCurrencyListAdapter extends a<CurrencyModel, c_2> {

    private int selectedPosition = -1;
    /**
     * Its pool is changed on every b call, so it must be non-null.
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
     * Runs on every b call: the type returned by super.b gets a pool cap of 0, so no row view of
     * that type is taken back from the pool.
     */
    @Override
    public int b(int position) {
        int type = super.b(position);
        // keep no recycled holders of this view type in the sort list's pool
        sortList.getRecycledViewPool().setMaxRecycledViews(type, 0);
        return type;
    }

    @Override
    protected void a(final c_2 helper, final CurrencyModel item) {
        if (item != null) {
            final ImageView logo        = (ImageView)helper.c(R.id.ivLogo);
            final TextView  title       = (TextView)helper.c(R.id.coinName);
            final TextView  subTitle    = (TextView)helper.c(R.id.simpleName);
            final EasySwipeMenuLayout slMain = (EasySwipeMenuLayout)helper.c(R.id.sml_swipe_layout);
            final RelativeLayout deleteLayout = (RelativeLayout)helper.c(R.id.ll_delete_selected);
            final TextView  itemButton = (TextView)helper.c(R.id.mian_btn);
            final ImageView editImg    = (ImageView)helper.c(R.id.img_edit);

            // The default base currency, while the GPS check box is on, gets a gray button.
            if (StringUtils.isEqual(item.getCode(), PreferenceHelper.Companion.getDefaultBaseCurrency()) && PreferenceHelper.Companion.getCheckBoxGps()) {
                itemButton.setBackgroundColor(Color.GRAY);
            }
            slMain.setMove(false);
            // The index is looked up in B when clicked, not when bound, so changes to B after
            // binding are reflected.
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override public final void onClick(View v) {
                    SwipeActionListener listener = getListener();
                    if (listener != null) {
                        listener.onItemClick(B.indexOf(item));
                    }

                }
            });
            //保证每次只有一个在滑动
            if(selectedPosition !=helper.f()){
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
                        listener.onItemEdit(B.indexOf(item));
                    }
                    setSelectedPosition(helper.f());
                }
            });
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override  public final void onClick(View v) {
                    SwipeActionListener listener = getListener();
                    if (listener != null) {
                        listener.onItemDelete(B.indexOf(item));
                    }
                }
            });

            ImageLoader.Companion loader = ImageLoader.Companion;
            Context context = this.y;
            String nationalFlagIcon = item.getNationalFlagIcon();
            loader.loadImageFromNet(context, nationalFlagIcon, logo);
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
