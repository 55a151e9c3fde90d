/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter (the library isn't
 * served by the registry here): rows dragged through an ItemTouchHelper move their items in mData.
 */
package com.chad.library.adapter.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * Rows of this adapter can be dragged through the given ItemTouchHelper, either by a touch on a
 * toggle view or by a long press, and each move reorders mData and reports data positions to the
 * drag listener; unlike the library's adapter, which also offers enableSwipeItem, this stub has no
 * swipe support.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private ItemTouchHelper mItemTouchHelper;
    private int mToggleViewId;
    private boolean mDragOnLongPress;
    private OnItemDragListener mOnItemDragListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * A touch on the view toggleViewId (when not 0) starts a drag of its row; with dragOnLongPress a
     * long press on the row does too. The helper's callback should be an ItemDragAndSwipeCallback.
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
        mDragOnLongPress = dragOnLongPress;
        notifyDataSetChanged();
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        mOnItemDragListener = listener;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mItemTouchHelper == null || holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        View toggle = mToggleViewId != 0 ? holder.getView(mToggleViewId) : null;
        if (toggle != null) {
            toggle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    mItemTouchHelper.startDrag(holder);
                    return true;
                }
            });
        }
        if (mDragOnLongPress) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mItemTouchHelper.startDrag(holder);
                    return true;
                }
            });
        }
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragStart(holder, getDataPosition(holder));
        }
    }

    /** Moves source's item to target's place in mData, shifting the items between. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getDataPosition(source);
        int to = getDataPosition(target);
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragEnd(holder, getDataPosition(holder));
        }
    }
}
