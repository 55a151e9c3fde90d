package com.pelvivio.android.xrater.widget.recyclerPageGrid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a RecyclerView laid out by PagerGridLayoutManager to whole pages: when scrolling stops it
 * settles on the nearest page, and a fling moves one page in its direction. Other layout managers
 * are left alone.
 */
public class GridPageSnapper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return new int[]{0, 0};
        return ((PagerGridLayoutManager) layoutManager).distanceToPageOf(layoutManager.getPosition(targetView));
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return null;
        return ((PagerGridLayoutManager) layoutManager).findViewOfNearestPage();
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return RecyclerView.NO_POSITION;
        return ((PagerGridLayoutManager) layoutManager).findTargetPosition(velocityX, velocityY);
    }
}
