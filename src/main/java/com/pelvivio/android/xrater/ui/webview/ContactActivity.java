/*
 * Shows a web page whose address arrives in the intent extra "KEY_URL", with a title bar and a
 * thin progress bar above it. initView2 styles the title bar and progress bar, starts loading the
 * URL, then attaches the chrome client that drives the progress bar and applies the web settings.
 * The back key first walks the WebView's history and leaves the screen only when there is no page
 * to go back to. The nested Launcher builds the intent that opens this screen from any Context.
 */
package com.pelvivio.android.xrater.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.view.widget.TitleLayout;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.base.AbstractActivity;

import java.util.HashMap;

import skin.support.content.res.SkinCompatResources;

public final class ContactActivity extends AbstractActivity {

    /**
     * The single Launcher instance, used as the static entry point for starting this activity.
     */
    public static final Launcher Companion = new Launcher();

    private HashMap _$_findViewCache;

    private final void setupProgressBar() {
        // The clip is horizontal from the left, so the colour is revealed from the
        // left as progress rises.
        ClipDrawable drawable = new ClipDrawable(new ColorDrawable(Color.parseColor("#33b5e5")), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        ProgressBar contact_progress = (ProgressBar) _$_findCachedViewById(R.id.contact_progress);
        // The bar's drawable is replaced before loading starts, so every later progress value is
        // drawn through this clip.
        contact_progress.setProgressDrawable(drawable);
    }

    private final void setupTitleBar() {
        StatusBarUtils.setStatusBarColor(mContext, SkinCompatResources.getColor(mContext, R.color.light));

        ((TitleLayout) _$_findCachedViewById(R.id.contact_title)).setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.light));
        ((TitleLayout) _$_findCachedViewById(R.id.contact_title)).setLeftClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

    }

    private final void setupWebView() {
        WebView contact_web_view = (WebView) _$_findCachedViewById(R.id.contact_web_view);
        WebSettings webSettings = contact_web_view.getSettings();
        webSettings.setJavaScriptEnabled(true); //启用js功能
        webSettings.setUseWideViewPort(true);// 缩放到合适的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); //支持手势缩放
        webSettings.setBuiltInZoomControls(true); //出现缩放工具
        webSettings.setDisplayZoomControls(false); //无缩放工具
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //启用缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // JS是否可以打开新的窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); //设置默认编码
    }

    private final void setupWebChromeClient() {
        WebView contact_web_view = (WebView) _$_findCachedViewById(R.id.contact_web_view);
        contact_web_view.setWebChromeClient(new WebChromeClient() {
            //监听加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value, say 30, shows the bar again if it was
                // hidden and sets it to 30, so a new page load after a finished one shows the bar
                // once more.
                if (newProgress == 100) {
                    ProgressBar contact_progress = (ProgressBar) _$_findCachedViewById(R.id.contact_progress);
                    contact_progress.setVisibility(View.GONE);
                } else {
                    ProgressBar contact_progress;
                    contact_progress = (ProgressBar) _$_findCachedViewById(R.id.contact_progress);

                    if (contact_progress.getVisibility() == View.GONE) {
                        contact_progress = (ProgressBar) _$_findCachedViewById(R.id.contact_progress);
                        contact_progress.setVisibility(View.VISIBLE);
                    }

                    contact_progress = (ProgressBar) _$_findCachedViewById(R.id.contact_progress);
                    contact_progress.setProgress(newProgress);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView2() {
        this.setupTitleBar();
        this.setupProgressBar();

        // This is null when the extra is absent, and it is passed straight to loadUrl.
        String url = this.getIntent().getStringExtra("KEY_URL");

        ((WebView) this._$_findCachedViewById(R.id.contact_web_view)).loadUrl(url);

        this.setupWebChromeClient();

        this.setupWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView webView = (WebView) _$_findCachedViewById(R.id.contact_web_view);
            // goBack consumes the key by returning true, so the activity stays open; with no
            // history the superclass handles back as usual.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                handled = super.onKeyDown(keyCode, event);
            }

        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Each id is looked up once and the view is cached until _$_clearFindViewByIdCache clears the
     * map. A null result is not kept as a hit, so that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Fills in defaults chosen by the mask: the bit value 4 replaces the title with an empty
         * string. For example, mask 4 starts the screen with title "", while mask 0 keeps the
         * given title. The url is always passed through unchanged.
         */
        public static void startWithDefaults(Launcher launcher, Context context, String url, String title, int mask, Object marker) {
            if ((mask & 4) != 0) {
                title = "";
            }

            launcher.start(context, url, title);
        }

        public final void start(Context context, String url, String title) {
            Intent intent = new Intent(context, ContactActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from any Context, including one that
            // is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("KEY_URL", url);
            intent.putExtra("Title", title);
            context.startActivity(intent);
        }
    }

}
