/*
 * Collects feedback text and a contact e-mail, and hands the submission to the presenter.
 * initView2 tints the title bar, adds a watcher that shows the e-mail hint only while the e-mail
 * field is empty, and makes the commit button call the presenter's feedBack. getContact and
 * getContent expose the current text of the two fields through FeedbackView. commitSuccess shows a
 * success toast and closes the screen. All view access goes through a per-activity cache of the
 * views found.
 */
package com.pelvivio.android.xrater.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.util.StringUtils;
import com.base.baselibrary.util.ToastUtils;
import com.base.baselibrary.view.widget.TitleLayout;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.base.PActivity;
import com.pelvivio.android.xrater.view.FeedbackView;
import com.pelvivio.android.xrater.presenter.FeedBackPersenter;

import java.util.HashMap;

import skin.support.content.res.SkinCompatResources;

public final class FeedbackActivity extends PActivity<FeedBackPersenter> implements FeedbackView {
  /**
   * Maps a view id to the View found for it. It is created on the first lookup and emptied by
   * _$_clearFindViewByIdCache.
   */
  private HashMap _$_findViewCache;

  private final void setupEmailWatcher() {
    ((EditText)this._$_findCachedViewById(R.id.feedback_et_email)).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the field itself rather than charSequence. By the time onTextChanged runs, the new
        // text is already in the field, so deleting the last character brings the hint back.
        EditText emailInput = (EditText)FeedbackActivity.this._$_findCachedViewById(R.id.feedback_et_email);
        // the hint stays visible while no e-mail has been entered
        if (StringUtils.isEmpty(emailInput.getText().toString())) {
          LinearLayout emailHint = (LinearLayout)FeedbackActivity.this._$_findCachedViewById(R.id.feedback_et_email_hint);
          emailHint.setVisibility(View.VISIBLE);
        } else {
          LinearLayout emailHint = (LinearLayout)FeedbackActivity.this._$_findCachedViewById(R.id.feedback_et_email_hint);
          emailHint.setVisibility(View.GONE);
        }
      }
    });
  }

  private final void setupTitleBar() {
    FragmentActivity context = this.mContext;
    // The status bar and the title bar read the same skin color, so both change together when the
    // skin changes.
    StatusBarUtils.setStatusBarColor(context, SkinCompatResources.getColor(context, R.color.blue));
    ((TitleLayout)this._$_findCachedViewById(R.id.feed_back_title)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.blue));
    ((TitleLayout)this._$_findCachedViewById(R.id.feed_back_title)).setLeftClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        FeedbackActivity.this.finish();
      }
    });
  }

  @Override
  protected void initView2() {
    this.setupTitleBar();
    this.setupEmailWatcher();
    ((Button)this._$_findCachedViewById(R.id.feedback_commit_btn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Nothing checks the fields before this call, so empty content is passed on to the
        // presenter as it stands.
        FeedbackActivity.this.mPresenter.feedBack();
      }
    });
  }

  @Override
  public void commitSuccess() {
    // The toast is shown before finish, and an Android toast stays on screen after its activity
    // closes.
    ToastUtils.show(this.getString(R.string.feedback_success), new Object[0]);
    this.finish();
  }

  @Override
  public String getContact() {
    EditText emailInput = (EditText)this._$_findCachedViewById(R.id.feedback_et_email);
    // Returns the raw text, without trimming, which is an empty string when nothing has been
    // typed.
    return emailInput.getText().toString();
  }

  @Override
  public String getContent() {
    EditText contentInput = (EditText)this._$_findCachedViewById(R.id.feedback_et);
    return contentInput.getText().toString();
  }

  public void _$_clearFindViewByIdCache() {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Returns the cached View for id, or calls findViewById and stores it. A null result is stored,
   * but the next call treats it as a miss and searches again.
   */
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View cached = (View)this._$_findViewCache.get(id);
    View view = cached;
    if (cached == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback;
  }
}
