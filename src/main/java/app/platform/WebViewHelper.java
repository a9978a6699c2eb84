package app.platform;

import android.webkit.WebView;

/** Helpers for WebView renderer clients. */
public final class WebViewHelper {

    public static void clearRenderProcessClient(WebView webView) {
        // With no client set, renderer hang and recovery callbacks are no longer delivered.
        webView.setWebViewRenderProcessClient(null);
    }
}
