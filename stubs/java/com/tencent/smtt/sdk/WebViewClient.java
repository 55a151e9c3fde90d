// Plain stand-in for the Tencent X5 browser engine over android.webkit (the engine isn't served by
// the registry here, and its core downloads at run time).
package com.tencent.smtt.sdk;

/** Navigation callbacks of a {@link WebView}, fed from android.webkit's client. */
public class WebViewClient {
    /** True when the app handles the url itself; false lets the web view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
