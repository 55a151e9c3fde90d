/*
 * A web view that draws a thin horizontal progress bar as a child view and keeps it at the top
 * edge of the visible area. The attribute-set constructor installs a client that loads every link
 * in this view, enables scripting, storage, zoom and cache settings, and adds a chrome client that
 * passes page-load progress to the bar. onScrollChanged moves the bar as the content scrolls.
 */
package com.base.baselibrary.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.base.baselibrary.util.DensityUtils;
import com.base.baselibrary.util.Logger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
    private ProgressBar progressBar;

    /**
     * Logs each url and loads it in this same view; returning true marks the navigation as
     * handled, so the link does not open in another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.log("Loading url："+url);
            webView.loadUrl(url);
            return true;
        }
    };

    /**
     * Only sets the background and adds the bar; with no chrome client installed, nothing in this
     * class ever updates the bar.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);

        initProgressBar(context);
    }

    private void initProgressBar(Context context) {
        //progress bar, set progress style and color
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A width of MATCH_PARENT fills the view. The bar starts at (0,0) and is moved on
        // scroll.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(3.0f), 0, 0));
        // Left gravity with horizontal clipping draws a left-hand share of the width in proportion
        // to the level: progress 40 of 100 gives level 4000 of 10000, so the left 40% is drawn.
        ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(Color.parseColor("#33b5e5")), Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);
        addView(progressBar);
    }

    private void initSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String agent = System.getProperty("http.agent");
        Logger.log("webViewAgent="+agent);
        webSetting.setUserAgentString(agent);
    }

    private void initWebChromeClient() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // 100 hides the bar, and any lower value shows it again, so after 100 the next
                // load reporting 10 brings the bar back at 10.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar's position is in content coordinates, so moving it to the scroll offset keeps it
        // at the visible top-left; scrolled down 500px, it sits at y=500.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        params.x = l;
        params.y = t;
        progressBar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);

    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initProgressBar(context);
        setWebViewClient(webViewClient);
        initSettings();
        initWebChromeClient();
        getView().setClickable(true);
    }

}
