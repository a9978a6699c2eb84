/*
 * Wraps a WebView and URL as a Runnable for posting; run only calls loadUrl.
 */
package app.lifecycle2;

import android.webkit.WebView;

public final class LoadUrlTask implements Runnable {
    public final String url;
    public final WebView webView;

    public LoadUrlTask(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        this.webView.loadUrl(this.url);
    }
}
