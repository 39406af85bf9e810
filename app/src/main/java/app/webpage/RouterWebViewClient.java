/*
 * WebViewClient that hands decisions to two injected callbacks. Every URL load request, through
 * either overload, goes to the URL callback, and a true result stops the WebView from loading that
 * URL itself. SSL errors go to the SSL callback along with the handler that resolves them. Page
 * start and finish are only logged, each behind its own guard, and when the URL callback is null
 * the base WebViewClient behaviour is used.
 */
package app.webpage;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.account.ParcelListWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RouterWebViewClient extends WebViewClient {
    /**
     * This callback receives the view and the target URL as a string, and returns true when the
     * app has taken over that navigation.
     */
    public final Function2<WebView, String, Boolean> urlListener;
    public final Function3<WebView, SslErrorHandler, SslError, Unit> sslErrorListener;
    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (com.google.gson.internal.g_2.b) {
            String strConcat = ParcelListWriter.concat("[LOADED]:", str);
            if (strConcat != null) {
                Log.d("WEB/ROUTER", strConcat.toString());
            }
        }
    }
    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (com.google.gson.internal.g_2.a) {
            String strConcat = ParcelListWriter.concat("[LOADING]:", str);
            if (strConcat != null) {
                Log.v("WEB/ROUTER", strConcat.toString());
            }
        }
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        Function2<WebView, String, Boolean> function2 = this.urlListener;
        if (function2 != null) {
            String string = webResourceRequest.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(string, "request.url.toString()");
            return ((Boolean) function2.invoke(webView, string)).booleanValue();
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        Function2<WebView, String, Boolean> function2 = this.urlListener;
        return function2 != null ? ((Boolean) function2.invoke(webView, str)).booleanValue() : super.shouldOverrideUrlLoading(webView, str);
    }
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The callback receives the SslErrorHandler and so decides whether the load proceeds or is
        // cancelled.
        Function3<WebView, SslErrorHandler, SslError, Unit> function3 = this.sslErrorListener;
        if (function3 != null) {
            function3.invoke(webView, sslErrorHandler, sslError);
        }
    }
    /**
     * SslErrorDialog and UrlLoader are stored under the generic Function3 and Function2 types, so
     * each must implement the matching interface.
     */
    public RouterWebViewClient(SslErrorDialog sslErrorDialog, UrlLoader urlLoader) {
        super();
        this.sslErrorListener = sslErrorDialog;
        this.urlListener = urlLoader;
    }
}
