/*
 * Base activity that wraps its context with MultiLanguageUtil, returns a SkinAppCompatDelegateImpl
 * as its delegate, and in onCreate builds the screen from subclass hooks. onCreate first finishes
 * a duplicate launcher start. It then sets the status bar color and picks a content source from
 * getContentType, getLayoutId and getLayoutView. After that it calls initView2 and registers the
 * activity with AppManager. onResume and onPause report to StatService, and onResume ends with the
 * onResumeCompleted hook. Every startLoading overload goes through showLoadingDialog, which uses
 * mContext, so loading calls belong after onCreate has run.
 */
package com.pelvivio.android.xrater.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.base.baselibrary.util.AppManager;
import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.util.ToastUtils;
import com.base.baselibrary.language.MultiLanguageUtil;
import com.base.baselibrary.view.widget.loading.LoadingDialogFragment;
import com.tencent.stat.StatService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.pelvivio.android.xrater.R;

/**
 * 基类：Activity的基类
 */
public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * When true, onCreate returns right after the task-root check, skipping layout, initView2 and
     * AppManager registration; this class never assigns it, so only subclasses can set it.
     */
    protected boolean initialized;
    /**
     * Set to this in onCreate; until then it is null and showLoadingDialog would pass null to
     * LoadingDialogFragment.
     */
    protected FragmentActivity mContext;
    /**
     * Assigned only on the content type 1 path when a layout is inflated or a view is supplied;
     * otherwise it stays null.
     */
    protected View contentView;

    public AbstractActivity() {
    }

    /**
     * Shared by all startLoading overloads; a null msg comes from the overloads that take no text.
     */
    protected void showLoadingDialog(String msg, Boolean canCancel) {
        LoadingDialogFragment.showLoading(mContext, getSupportFragmentManager(), msg, canCancel);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before the superclass attaches it, so resource lookups of this
        // activity go through the wrapped context.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    /**
     * 获取AutoDisposeConverter，自动回收订阅
     */
    public <T> AutoDisposeConverter<T> autoDisposable() {
        //生命周期结束时就取消订阅
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // A delegate is fetched on every call instead of being cached in a field.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that carries no Intent, such as a plain cancel, reaches the superclass too, so
        // fragments and registered result callbacks get it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root activity started with ACTION_MAIN plus CATEGORY_LAUNCHER is a second launcher
        // start over an existing task; it finishes at once and returns, skipping all setup below.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        if (initialized) {
            return;
        }
        mContext = this;
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bsj));
        // Type 2 skips layout setup and calls initWithoutLayout; type 1, the default, sets a
        // layout; any other value sets no content, but initView2 still runs.
        switch (getContentType()) {
            case 2:
                initWithoutLayout();
                break;
            case 1:
                int resource = getLayoutId();
                View view = getLayoutView();
                // A layout id wins over a supplied view: with a real id and a non-null view, the
                // id is inflated and the view is ignored; with defaults -1 and null, no content
                // view is set.
                if (resource != -1) {
                    setContentView(contentView = View.inflate(mContext, getLayoutId(), null));
                } else if (view != null) {
                    setContentView(contentView = view);
                }
                break;
        }

        // Runs after setContentView so subclasses can look up their views; AppManager registration
        // comes last.
        initView2();
        AppManager.getInstance().addActivity(this);

    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with StatService.onResume in onResume so each visible period is reported.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Called after super.onResume and the stats call, so subclasses see a fully resumed
        // activity.
        onResumeCompleted();
    }

    /**
     * The loading dialog is dismissed before the toast, so an error never leaves the spinner
     * showing.
     */
    public void showErrorMsg(@NonNull String msg) {
        stopLoading();
        ToastUtils.show(msg);
    }

    public void startLoading() {
        showLoadingDialog(null, true);
    }

    public void stopLoading() {
        LoadingDialogFragment.dismissLoading(getSupportFragmentManager());
    }

    public void startLoading(Boolean cancelable) {
        showLoadingDialog(null, cancelable);
    }

    public void startLoading(String msg) {
        showLoadingDialog(msg, true);
    }

    public void startLoading(String msg, Boolean cancelable) {
        showLoadingDialog(msg, cancelable);
    }

    protected void onResumeCompleted() {

    }

    protected abstract void initView2();

    protected void initWithoutLayout() {
    }

    protected int getLayoutId() {
        return -1;
    }

    protected View getLayoutView() {
        return null;
    }

    /**
     * Return 1 to use getLayoutId or getLayoutView, 2 to use initWithoutLayout.
     */
    protected int getContentType() {
        return 1;
    }

    /**
     * Empty hook for subclasses to override; it does nothing here.
     */
    public void login(Boolean isShare) {

    }
}
