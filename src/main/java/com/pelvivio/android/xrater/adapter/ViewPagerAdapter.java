/*
 * Serves a fixed list of prebuilt views to a ViewPager: page N is the view at index N, added to
 * the pager when the page is created and removed when it is destroyed. The same view is returned
 * as the page key, so isViewFromObject matches pages by identity.
 */
package com.pelvivio.android.xrater.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> items;

    public ViewPagerAdapter(List<View> items) {
        this.items = items;
    }
    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(items.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(items.get(position), 0);
        return items.get(position);
    }

}
