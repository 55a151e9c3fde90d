/*
 * Ties a circle indicator to a PagerGridLayoutManager, showing one dot per page. Page-count
 * changes rebuild the dots, and page selections move the selected dot. attachToLayoutManager
 * builds the dots before it registers itself as the page listener.
 */
package com.pelvivio.android.xrater.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvivio.android.xrater.widget.recyclerPageGrid.PagerGridLayoutManager;

public class CircleIndicator extends BaseCircleIndicator implements PagerGridLayoutManager.OnPageChangeListener {
    private PagerGridLayoutManager gridLayoutManager;
    /**
     * Last known page count; 0 makes createIndicators remove every dot.
     */
    private int pageCount = 0;

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageCountChanged(int pageCount) {
        this.pageCount = pageCount;
        refreshIndicators();
    }

    @Override
    public void onPageSelected(int pageIndex) {
        selectItem(pageIndex);
    }

    public void attachToLayoutManager(PagerGridLayoutManager layoutManager, int pageCount){
        gridLayoutManager = layoutManager;
        // Clears the old selection so it cannot refer to a dot from a previous layout manager
        // before the rebuild below.
        currentPosition = -1;
        this.pageCount = pageCount;
        refreshIndicators();
        gridLayoutManager.setOnPageChangeListener(this);
    }

    private void refreshIndicators(){
        // Every rebuild selects page 0, so a change in page count puts the selection back on the
        // first dot.
        createIndicators(pageCount, 0);
    }
}
