/*
 * Shows an about screen whose title bar and status bar take the skin's blue color, and whose back
 * action closes the screen. Of its two rows, one opens the web contact screen on a fixed address
 * and the other opens the contact details screen, while a text view shows a fixed version label.
 * initView2 sets up the title bar and then the rows. Both steps find their views through a
 * per-activity cache keyed by resource id.
 */
package com.pelvivio.android.xrater.ui.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.base.baselibrary.util.IntentUtils;
import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.view.widget.TitleLayout;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.base.AbstractActivity;
import com.pelvivio.android.xrater.ui.webview.ContactActivity;

import java.util.HashMap;

import skin.support.content.res.SkinCompatResources;

public final class AboutUsActivity extends AbstractActivity {
  /**
   * Maps a view id to the View found for it. It is created on the first lookup and emptied by
   * _$_clearFindViewByIdCache.
   */
  private HashMap _$_findViewCache;

  private final void setupSettingsClicks() {
    ((LinearLayout)this._$_findCachedViewById(R.id.ll_setting_website)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ContactActivity.Launcher companion = ContactActivity.Companion;
        FragmentActivity context = AboutUsActivity.this.mContext;
        // title is left at its default value
        ContactActivity.Launcher.startWithDefaults(companion, context, "https://www.app-vendor.example/app/", null, 4, null);
      }
    });
    ((LinearLayout)this._$_findCachedViewById(R.id.ll_setting_contact)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        IntentUtils.startActivity(AboutUsActivity.this.mContext, ContactDetailsActivity.class);
      }
    });
    // The label is a fixed string, not read from the package info, so it does not follow the
    // version of the installed build.
    TextView versionText = (TextView)this._$_findCachedViewById(R.id.tx_version_code);
    StringBuilder sb = new StringBuilder();
    sb.append("当前版本V1.0.3");
    versionText.setText(sb.toString());
  }

  private final void setupTitleBar() {
    FragmentActivity context = this.mContext;
    // The status bar and the title bar get their colors from SkinCompatResources, so both follow
    // the active skin rather than the raw resource value.
    StatusBarUtils.setStatusBarColor(context, SkinCompatResources.getColor(context, R.color.blue));
    ((TitleLayout)this._$_findCachedViewById(R.id.feed_back_title)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.blue));
    ((TitleLayout)this._$_findCachedViewById(R.id.feed_back_title)).setLeftClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        AboutUsActivity.this.finish();
      }
    });
  }

  @Override
  protected void initView2() {
    this.setupTitleBar();
    this.setupSettingsClicks();
  }

  public void _$_clearFindViewByIdCache() {
    HashMap hashMap = this._$_findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Returns the cached View for id, or searches the view tree with findViewById and stores the
   * result. For example, the first call for R.id.tx_version_code searches the tree and later calls
   * return the stored object. A null result is stored too, but since get then returns null, the
   * next call searches again.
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
    return R.layout.activity_about_us;
  }
}
