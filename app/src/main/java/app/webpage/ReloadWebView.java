/*
 * Reloads the page's WebView. When g_2.a is set, it first logs the url and the load progress, with
 * progress null if there is no WebView. It then clears the WebView cache, disk files included, and
 * calls reload. The webView field is read again before each step, so a missing WebView makes that
 * step skip instead of fail.
 */
package app.webpage;

import android.util.Log;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.gson.internal.g_2;

import kotlin.Unit;

public final class ReloadWebView extends Lambda implements Function0 {
    public final WebPage.WebPageImpl webViewHolder;

    public final Object invoke() {
        String url = this.webViewHolder.getUrl();
        WebView webView = this.webViewHolder.webView;
        String message = "url=" +
            url +
            " progress=" +
            (webView != null ? Integer.valueOf(webView.getProgress()) : null);
        if (g_2.a) {
            if (message != null) {
                Log.v("WEB/ROUTER", message.toString());
            }
        }
        WebView current = this.webViewHolder.webView;
        if (current != null) {
            current.clearCache(true);
        }
        WebView reloaded = this.webViewHolder.webView;
        if (reloaded != null) {
            reloaded.reload();
        }
        return Unit.INSTANCE;
    }

    public ReloadWebView(WebPage.WebPageImpl webPageImpl) {
        super(0);
        this.webViewHolder = webPageImpl;
    }
}
