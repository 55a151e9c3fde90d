// Plain stand-in for the Tencent X5 browser engine over android.webkit (the engine isn't served by
// the registry here, and its core downloads at run time).
package com.tencent.smtt.sdk;

/** Page progress and title callbacks of a {@link WebView}, fed from android.webkit's client. */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
