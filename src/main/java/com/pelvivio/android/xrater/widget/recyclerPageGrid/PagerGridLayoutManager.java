package com.pelvivio.android.xrater.widget.recyclerPageGrid;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in pages of rows × columns cells, filled row by row. Pages stand side by side
 * (HORIZONTAL) or one under another (VERTICAL), and the list scrolls along that axis; snapping to
 * whole pages is GridPageSnapper's job. The listener hears the page count whenever a layout
 * changes it, and the selected page whenever scrolling comes to rest.
 * With a height that is not exact (wrap_content), a page is rows × the first item's height.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * Told about page changes; the page index is 0-based.
     */
    public interface OnPageChangeListener {
        void onPageCountChanged(int pageCount);

        void onPageSelected(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private OnPageChangeListener onPageChangeListener;

    /** Scroll position along the paging axis, in px; page p starts at p × pageSize(). */
    private int offset;
    private int lastPageSize;
    /** Last values reported to the listener; -1 before the first report. */
    private int pageCount = -1;
    private int selectedPage = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (heightMode == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Wrapped height: measure an item (one already shown, else the first) at its cell width.
        int width = View.MeasureSpec.getSize(widthSpec);
        View sample = getChildCount() > 0 ? getChildAt(0) : recycler.getViewForPosition(0);
        measureCell(sample, (width - getPaddingLeft() - getPaddingRight()) / columns, -1);
        int height = rows * getDecoratedMeasuredHeight(sample) + getPaddingTop() + getPaddingBottom();
        if (getChildCount() == 0) recycler.recycleView(sample);
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getMinimumWidth()), height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int size = pageSize();
        int pages = (state.getItemCount() + rows * columns - 1) / (rows * columns);
        if (size > 0) {
            // After a size change, stay on the same page.
            if (lastPageSize > 0 && size != lastPageSize) {
                offset = Math.round((float) offset / lastPageSize) * size;
            }
            lastPageSize = size;
            offset = Math.max(0, Math.min(offset, maxOffset(pages)));
        }
        fill(recycler, state);
        if (pages != pageCount) {
            pageCount = pages;
            selectedPage = -1;
            if (onPageChangeListener != null) onPageChangeListener.onPageCountChanged(pages);
        }
        dispatchPageSelected();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) dispatchPageSelected();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int distance = (targetPosition / (rows * columns)) * pageSize() - offset;
        int direction = distance < 0 ? -1 : 1;
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    // Scroll offset, extent and range let View.canScrollHorizontally/Vertically answer, so parents
    // know the grid still has pages to scroll to.
    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return orientation == HORIZONTAL ? offset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return orientation == HORIZONTAL ? pageSize() : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return orientation == HORIZONTAL ? Math.max(0, pageCount) * pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return orientation == VERTICAL ? offset : 0;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return orientation == VERTICAL ? pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return orientation == VERTICAL ? Math.max(0, pageCount) * pageSize() : 0;
    }

    /**
     * For GridPageSnapper: the scroll {dx, dy} that brings the page holding this position to the
     * start.
     */
    int[] distanceToPageOf(int position) {
        int distance = (position / (rows * columns)) * pageSize() - offset;
        return orientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /**
     * For GridPageSnapper: an attached view of the page nearest to the scroll position, or null
     * when nothing is laid out.
     */
    View findViewOfNearestPage() {
        int size = pageSize();
        if (size <= 0) return null;
        int page = Math.round((float) offset / size);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) / (rows * columns) == page) return child;
        }
        return null;
    }

    /**
     * For GridPageSnapper: the first position of the page a fling with this velocity ends on: the
     * next page forwards or the previous page backwards, or NO_POSITION without velocity on the
     * paging axis.
     */
    int findTargetPosition(int velocityX, int velocityY) {
        int velocity = orientation == HORIZONTAL ? velocityX : velocityY;
        int size = pageSize();
        if (velocity == 0 || size <= 0 || pageCount <= 0) return RecyclerView.NO_POSITION;
        int page = velocity > 0 ? offset / size + 1 : (offset + size - 1) / size - 1;
        page = Math.max(0, Math.min(page, pageCount - 1));
        return page * rows * columns;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) return 0;
        int target = Math.max(0, Math.min(offset + delta, maxOffset(Math.max(0, pageCount))));
        int consumed = target - offset;
        offset = target;
        if (consumed != 0) fill(recycler, state);
        return consumed;
    }

    /**
     * Re-adds the views of every cell that overlaps the visible page area and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int size = pageSize();
        int count = state.getItemCount();
        if (size > 0 && count > 0) {
            int perPage = rows * columns;
            int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
            int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
            // At most two pages are in view: the one the offset lies in and the next.
            for (int page = offset / size; page <= (offset + size - 1) / size; page++) {
                for (int cell = 0; cell < perPage && page * perPage + cell < count; cell++) {
                    int left = getPaddingLeft() + (cell % columns) * cellWidth;
                    int top = getPaddingTop() + (cell / columns) * cellHeight;
                    int start;
                    if (orientation == HORIZONTAL) {
                        left += page * size - offset;
                        start = left - getPaddingLeft();
                        if (start + cellWidth <= 0 || start >= size) continue;
                    } else {
                        top += page * size - offset;
                        start = top - getPaddingTop();
                        if (start + cellHeight <= 0 || start >= size) continue;
                    }
                    View child = recycler.getViewForPosition(page * perPage + cell);
                    addView(child);
                    measureCell(child, cellWidth, cellHeight);
                    layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
                }
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Measures a child to fill its cell less decorations and margins; a cellHeight below 0 leaves
     * the height to the child (wrap_content or its fixed size).
     */
    private void measureCell(View child, int cellWidth, int cellHeight) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int width = cellWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY);
        int heightSpec;
        if (cellHeight >= 0) {
            int height = cellHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
            heightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY);
        } else if (lp.height >= 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(widthSpec, heightSpec);
    }

    /** Width (HORIZONTAL) or height (VERTICAL) of one page: the padded size of the RecyclerView. */
    private int pageSize() {
        return orientation == HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxOffset(int pages) {
        return Math.max(0, (pages - 1) * pageSize());
    }

    private void dispatchPageSelected() {
        int size = pageSize();
        if (size <= 0 || pageCount <= 0) return;
        int page = Math.min(Math.round((float) offset / size), pageCount - 1);
        if (page != selectedPage) {
            selectedPage = page;
            if (onPageChangeListener != null) onPageChangeListener.onPageSelected(page);
        }
    }
}
