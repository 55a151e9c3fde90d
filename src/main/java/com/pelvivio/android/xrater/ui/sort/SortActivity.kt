/*
 * Lets the user reorder and remove saved currencies before applying the result. The presenter's
 * getData delivers the list to initList, which builds the RecyclerView with drag handles and swipe
 * actions and keeps the same list in mList. Dragging renumbers selectOrder from list order.
 * Tapping a row moves it from mList into deleteList. The title's right button passes both lists to
 * the presenter's apply, and applyOver, the view callback, closes the screen.
 */
package com.pelvivio.android.xrater.ui.sort

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.baselibrary.util.Logger
import com.base.baselibrary.util.StatusBarUtils
import com.base.baselibrary.util.StringUtils
import com.base.baselibrary.view.widget.swiplemenu.EasySwipeMenuLayout
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.CurrencySectionDecoration
import com.pelvivio.android.xrater.adapter.SwipeCurrencyListAdapter
import com.pelvivio.android.xrater.base.PActivity
import com.pelvivio.android.xrater.bean.CurrencyModel
import com.pelvivio.android.xrater.common.PreferenceHelper
import com.pelvivio.android.xrater.presenter.SortPresenter
import com.pelvivio.android.xrater.view.CollectionCurrencyApplyView
import kotlinx.android.synthetic.main.activity_sort.*

class SortActivity : PActivity<SortPresenter>(), CollectionCurrencyApplyView {

    // Closes the screen once the presenter reports that the changes were applied.
    override fun applyOver() {
        finish()
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SortActivity::class.java))
        }
    }

    // Stays null until initList runs, so the right-button handler can pass null to apply if it is
    // tapped before the data arrives.
    private var mList: MutableList<CurrencyModel>? = null
    private lateinit var mAdapter: SwipeCurrencyListAdapter
    private lateinit var decoration: CurrencySectionDecoration

    override fun getLayoutId(): Int {
        return R.layout.activity_sort
    }

    override fun initView2() {
        StatusBarUtils.setStatusBarColor(mContext, skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.white))
        mPresenter.getData()
        sort_title.setRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mPresenter.apply(mList, deleteList)
            }
        })

        sort_title.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    // Collects every currency tapped out of mList, in tap order, so that apply receives the
    // removals separately from the remaining ordered list.
    private val deleteList: ArrayList<CurrencyModel> by lazy { ArrayList<CurrencyModel>() }

    // Removes by index and then refreshes the whole adapter instead of one row, so every position
    // after the removed one is redrawn.
    fun dropOver(position: Int) {
        mList?.removeAt(position)
        mAdapter.notifyDataSetChanged()
    }

    // Called with the loaded currencies, and builds the whole list UI from them; it must run
    // before any drag or tap callback, since mAdapter and decoration are lateinit.
    override fun initList(list: MutableList<CurrencyModel>) {
        mList = list

        var manager = LinearLayoutManager(this)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        sort_list.setLayoutManager(manager)

        decoration = CurrencySectionDecoration(mContext)
        decoration.setShowDivider(false)
        sort_list.addItemDecoration(decoration)

        mAdapter = SwipeCurrencyListAdapter(mList, sort_list)
        sort_list.setAdapter(mAdapter)

        // Only up and down drag moves are allowed, which keeps reordering within the vertical
        // list; a drag starts from the item_iv_sort view in each row.
        val callback = ItemDragAndSwipeCallback(mAdapter)
        callback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(sort_list)
        mAdapter.enableDragItem(helper, R.id.item_iv_sort, true)
        mAdapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                Logger.debug("onItemDragMoving p1=" + from + " , p3=" + to)

            }

            // The cast assumes each row's root view is an EasySwipeMenuLayout; its first child is
            // tinted while the row is held and reset on drag end.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                (viewHolder?.itemView as EasySwipeMenuLayout).getChildAt(0).setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.bg_gray2))
                Logger.debug("onItemDragStart p1=" + position + " code=" + list.get(position).code)

            }

            // For example, dragging the third row to the top makes it selectOrder 1, and the
            // former first and second rows become 2 and 3.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                (viewHolder?.itemView as EasySwipeMenuLayout).getChildAt(0).setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.bg_color2))
                Logger.debug("onItemDragEnd p1=" + position + " code=" + list.get(position).code)

                // 拖动结束后按新位置重排序号
                mList?.forEachIndexed { index, currencylistModel ->
                    currencylistModel.selectOrder = index + 1
                }

            }
        })

        mAdapter.setListener(object : SwipeCurrencyListAdapter.SwipeActionListener {
            // Redraws the currently selected row, if there is one, so that its state is refreshed.
            override fun onItemEdit(position: Int) {
                if (mAdapter.getSelectedPosition() != -1) {
                    mAdapter.notifyItemChanged(mAdapter.getSelectedPosition())
                }
            }

            // A row is removed unless it is the default base currency while the GPS checkbox is
            // on. For example, with GPS on, tapping the default base currency does nothing, while
            // any other currency is unselected, added to deleteList and dropped from mList.
            override fun onItemClick(position: Int) {
                val currency = mList?.get(position)
                if (currency != null) {
                    if (!StringUtils.isEqual(currency.code, PreferenceHelper.Companion.getDefaultBaseCurrency())
                            || !PreferenceHelper.Companion.getCheckBoxGps()) {
                        // 移入删除列表并从当前列表移除
                        mAdapter.setSelectedPosition(-1)
                        currency.isSelect = false
                        deleteList.add(currency)
                        dropOver(position)
                    }
                }
            }

            // A selected position of -1 means no row is selected. The selection is cleared before
            // calling notifyItemChanged, and when a different row was selected both that row and
            // this one are passed to notifyItemChanged.
            override fun onItemDelete(position: Int) {
                if (position == mAdapter.getSelectedPosition()) {
                    mAdapter.setSelectedPosition(-1)
                    mAdapter.notifyItemChanged(position)
                } else if (mAdapter.getSelectedPosition() != -1) {
                    val selected = mAdapter.getSelectedPosition()
                    mAdapter.setSelectedPosition(-1)
                    mAdapter.notifyItemChanged(selected)
                    mAdapter.notifyItemChanged(position)
                }
            }
        })
    }

}
