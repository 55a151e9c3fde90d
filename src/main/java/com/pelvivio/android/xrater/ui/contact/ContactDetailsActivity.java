/*
 * Shows a contact details screen whose only behavior is its title bar. initView2 tints the status
 * bar and the title bar with the skin's blue color and makes the left title action close the
 * screen. Views are found through a per-activity cache keyed by resource id, which keeps each View
 * it finds for later calls.
 */
package com.pelvivio.android.xrater.ui.contact;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.view.widget.TitleLayout;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.base.AbstractActivity;

import java.util.HashMap;

import skin.support.content.res.SkinCompatResources;

public final class ContactDetailsActivity extends AbstractActivity {
  /**
   * Maps a view id to the View found for it. It is created lazily and emptied by
   * _$_clearFindViewByIdCache.
   */
  private HashMap _$_findViewCache;

  private final void setupTitleBar() {
    FragmentActivity context = this.mContext;
    StatusBarUtils.setStatusBarColor(context, SkinCompatResources.getColor(context, R.color.blue));
    ((TitleLayout)this._$_findCachedViewById(R.id.feed_back_title)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.blue));
    ((TitleLayout)this._$_findCachedViewById(R.id.feed_back_title)).setLeftClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ContactDetailsActivity.this.finish();
      }
    });
  }

  @Override
  protected void initView2() {
    this.setupTitleBar();
  }

  public void _$_clearFindViewByIdCache() {
    HashMap hashMap = this._$_findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Returns the stored View for id, or calls findViewById and stores the result. A stored null is
   * treated the same as a miss, so a view that is not found is searched for again on every call.
   */
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View cached = (View)this._$_findViewCache.get(id);
    View view = cached;
    if (cached == null) {
      view = findViewById(id);
      this._$_findViewCache.put(id, view);
    }
    return view;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_contact_details;
  }
}
