/*
 * Screen for reordering and removing collected currencies in a vertical RecyclerView, driven by a
 * CollectionSortPresenter. initView2 asks the presenter for data, and that data comes back through
 * initList. initList snapshots the first order, builds the adapter over the list and wires
 * dragging and swipe actions. Dragging renumbers collectOrder, and removing an item queues it in a
 * delete list. The right title button posts a change event if the order differs from the snapshot
 * and hands both lists to the presenter; applyOver then closes the screen.
 */
package com.pelvivio.android.xrater.ui.collection;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.view.widget.TitleLayout;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.adapter.CollectionSwipeAdapter;
import com.pelvivio.android.xrater.adapter.CurrencySectionDecoration;
import com.pelvivio.android.xrater.base.PActivity;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.common.EventMessage;
import com.pelvivio.android.xrater.presenter.CollectionSortPresenter;
import com.pelvivio.android.xrater.utils.CurrencyListUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CollectionSortActivity extends PActivity<CollectionSortPresenter>
        implements com.pelvivio.android.xrater.view.CollectionApplyView {
    /**
     * View lookups by resource id, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Snapshot of the list as first loaded, compared against mList before saving.
     */
    private final Lazy oldSortList$delegate = LazyKt.lazy(new Function0<ArrayList<CollectionCurrencyModel>>() {
        public final ArrayList<CollectionCurrencyModel> invoke() {
            return new ArrayList();
        }
    });
    /**
     * Created in initList, so it is null before data arrives.
     */
    private CurrencySectionDecoration decoration;
    /**
     * Items the user removed, each with isCollection set to false, sent to the presenter alongside
     * mList when saving.
     */
    private final Lazy deleteList$delegate = LazyKt.lazy(new Function0<ArrayList<CollectionCurrencyModel>>() {
        public final ArrayList<CollectionCurrencyModel> invoke() {
            return new ArrayList();
        }
    });
    private CollectionSwipeAdapter mAdapter;
    /**
     * The list the adapter shows; null until initList runs, after which removals and drag
     * renumbering change it in place.
     */
    private List<CollectionCurrencyModel> mList;
    /**
     * Shared launcher, assigned in the static initializer.
     */
    public static final CollectionSortActivity.CollectionSortLauncher Companion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_sort;
    }

    /**
     * The list itself is built later, when the presenter delivers data through initList.
     */
    @Override
    protected void initView2() {
        FragmentActivity context = this.mContext;
        StatusBarUtils.setStatusBarColor(context, skin.support.content.res.SkinCompatResources.getColor(context, R.color.blue));
        this.mPresenter.getData();
        ((TitleLayout)this._$_findCachedViewById(R.id.sort_title)).setRightClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The event is posted before saving starts, so listeners hear of an order change
                // even if the save later fails.
                CollectionSortActivity.this.postChangedEvent();
                CollectionSortActivity.this.mPresenter.apply(CollectionSortActivity.this.mList, CollectionSortActivity.this.getDeleteList());
            }
        });
        ((TitleLayout)this._$_findCachedViewById(R.id.sort_title)).setLeftClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Leaves without saving, so reorders and removals stay only in this screen's
                // lists.
                CollectionSortActivity.this.finish();
            }
        });
    }

    /**
     * Posts only when CurrencyListUtils reports that the first-loaded snapshot and the current
     * list differ; both removals and drags change mList.
     */
    private final void postChangedEvent() {
        if (!CurrencyListUtils.isCollectionCodesEqual(this.getOldSortList(), this.mList)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(2020032201, ""));
        }

    }

    /**
     * Each lazy delegate creates its list on first access and returns the same instance
     * afterwards.
     */
    private final ArrayList<CollectionCurrencyModel> getOldSortList() {
        return (ArrayList)this.oldSortList$delegate.getValue();
    }

    private final ArrayList<CollectionCurrencyModel> getDeleteList() {
        return (ArrayList)this.deleteList$delegate.getValue();
    }

    @Override
    public void applyOver() {
        this.finish();
    }

    /**
     * With mList still null nothing is removed but the adapter is still refreshed; an unset
     * adapter throws UninitializedPropertyAccessException.
     */
    @Override
    public void dropOver(int position) {
        List<CollectionCurrencyModel> list = this.mList;
        if(list != null ) {
            list.remove(position);
        }

        CollectionSwipeAdapter adapter = this.mAdapter;
        if(adapter == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void initList(List<CollectionCurrencyModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Only the first delivery fills the snapshot, because mList is non-null afterwards; addAll
        // copies references, so the snapshot keeps the original order but shares the model
        // objects.
        if (this.mList == null) {
            this.getOldSortList().addAll(list);
        }

        // The adapter below is built over this same list object, so later edits to mList appear
        // after a notify call.
        this.mList =list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.sort_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "sort_list");
        recyclerView.setLayoutManager(layoutManager);
        Context  context = this.mContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        this.decoration = new CurrencySectionDecoration(context);
        CurrencySectionDecoration decoration = this.decoration;
        if(decoration == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("decoration");
        }

        decoration.setFloatingEnabled(false);
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.sort_list);
        decoration = this.decoration;
        if(decoration == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("decoration");
        }

        recyclerView.addItemDecoration(decoration);
        this.mAdapter = new CollectionSwipeAdapter(this.mList);
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.sort_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "sort_list");
        CollectionSwipeAdapter adapter = this.mAdapter;
        if(adapter == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        recyclerView.setAdapter(adapter);
        adapter = this.mAdapter;
        if(adapter == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback dragCallback = new com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback(adapter);
        // 3 is ItemTouchHelper.UP (1) combined with DOWN (2), so rows can only be dragged
        // vertically.
        dragCallback.setDragMoveFlags(3);
        androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView((RecyclerView)this._$_findCachedViewById(R.id.sort_list));
        adapter = this.mAdapter;
        if( adapter == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // A drag starts from the item_sort_content view in each row; true lets a long press on
        // that view begin it.
        adapter.enableDragItem(itemTouchHelper, R.id.item_sort_content, true);
        adapter = this.mAdapter;
        if(adapter == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        adapter.setOnItemDragListener(new com.chad.library.adapter.base.listener.OnItemDragListener() {
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos) {
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Renumber the collection order, first item gets the highest value
                Iterable<CollectionCurrencyModel> items = CollectionSortActivity.this.mList;
                if(items != null ) {
                    int index = 0;
                    Iterator<CollectionCurrencyModel> iterator = items.iterator();

                    while(iterator.hasNext()) {
                        CollectionCurrencyModel model = iterator.next();
                        // index turns negative only by wrapping past Integer.MAX_VALUE, which the
                        // Kotlin helper reports as an overflow.
                        if(index < 0 ) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        List<CollectionCurrencyModel> current = CollectionSortActivity.this.mList;
                        if(current == null ) {
                            Intrinsics.throwNpe();
                        }

                        // With three items the values become 3, 2 and 1 from top to bottom, so a
                        // larger collectOrder means nearer the top.
                        model.setCollectOrder(current.size() - index);
                        ++index;
                    }
                }

            }
        });
        adapter = this.mAdapter;
        if(adapter == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        adapter.setListener(new CollectionSwipeAdapter.SwipeActionListener() {
            @Override
            public void onItemDelete(int position) {
                // -1 means no row is selected. If the deleted row is the selected one, the
                // selection is cleared and that row redrawn; if another row is selected, it is
                // cleared and both rows are redrawn.
                int selected = CollectionSortActivity.this.mAdapter.getSelectedPosition();
                if(position == selected ) {
                    CollectionSortActivity.this.mAdapter.setSelectedPosition(-1);
                    CollectionSortActivity.this.mAdapter.notifyItemChanged(position);
                } else {
                    selected = CollectionSortActivity.this.mAdapter.getSelectedPosition();
                    if(selected != -1 ) {
                        selected = CollectionSortActivity.this.mAdapter.getSelectedPosition();
                        CollectionSortActivity.this.mAdapter.setSelectedPosition(-1);
                        CollectionSortActivity.this.mAdapter.notifyItemChanged(selected);
                        CollectionSortActivity.this.mAdapter.notifyItemChanged(position);
                    }
                }

            }

            @Override
            public void onItemClick(int position) {
                // Removes an item: it is flagged uncollected, queued in deleteList for saving,
                // then dropped from the shown list by dropOver.
                List<CollectionCurrencyModel> list = CollectionSortActivity.this.mList;
                if(list != null ) {
                    CollectionCurrencyModel openBean = list.get(position);
                    list.get(position).setIsCollection(false);
                    CollectionSortActivity.this.getDeleteList().add(openBean);
                    CollectionSortActivity.this.dropOver(position);
                }

            }

            @Override
            public void onItemEdit(int position) {
                // Editing a row other than the selected one redraws the selected row; the selected
                // position itself is not changed here.
                if (CollectionSortActivity.this.mAdapter.getSelectedPosition() != -1 && position != CollectionSortActivity.this.mAdapter.getSelectedPosition()) {
                    CollectionSortActivity.this.mAdapter.notifyItemChanged(CollectionSortActivity.this.mAdapter.getSelectedPosition());
                }

            }
        });
    }

    /**
     * A null result from findViewById is stored too, but because the map then returns null again,
     * later calls repeat the lookup.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Empties the cache, so the next lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null ) {
            this._$_findViewCache.clear();
        }

    }

    public static final class CollectionSortLauncher {
        /**
         * Starts the screen from any Context, which must not be null.
         */
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The Intent carries no extras, because the screen loads its own data through the
            // presenter in initView2.
            context.startActivity(new Intent(context,CollectionSortActivity.class));
        }

        private CollectionSortLauncher() {
        }

        /**
         * The marker argument is ignored; the static initializer uses this constructor to create
         * the instance held in Companion.
         */
        public CollectionSortLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new CollectionSortActivity.CollectionSortLauncher(null);
    }
}
