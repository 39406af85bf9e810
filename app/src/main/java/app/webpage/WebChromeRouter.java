/*
 * WebChromeClient that forwards four WebView events to injected callbacks and skips each callback
 * that is null: window close, received title, progress changes and JavaScript prompts. The close,
 * progress and title overrides call super first and then the callback. The prompt override instead
 * returns the callback's answer and uses the base behaviour only when no prompt callback is set.
 */
package app.webpage;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class WebChromeRouter extends WebChromeClient {
    public final Function1<WebView, Unit> closeWindowListener;
    public final Function2<WebView, String, Unit> titleListener;
    public final Function5<WebView, String, String, String, JsPromptResult, Boolean> jsPromptListener;
    public final Function2<WebView, Integer, Unit> progressListener;
    @Override
    public final void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
        Function1<WebView, Unit> function1 = this.closeWindowListener;
        if (function1 != null) {
            function1.invoke(webView);
        }
    }
    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        // A null result throws here before any callback runs.
        Intrinsics.checkNotNullParameter(jsPromptResult, "result");
        Function5<WebView, String, String, String, JsPromptResult, Boolean> function5 = this.jsPromptListener;
        // Returning true tells the WebView the prompt is handled and leaves the JsPromptResult to
        // the callback; false lets the WebView show its own prompt dialog.
        return function5 != null ? ((Boolean) function5.invoke(webView, str, str2, str3, jsPromptResult)).booleanValue() : super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
    }
    @Override
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        Function2<WebView, Integer, Unit> function2 = this.progressListener;
        if (function2 != null) {
            function2.invoke(webView, Integer.valueOf(i));
        }
    }
    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        Function2<WebView, String, Unit> function2 = this.titleListener;
        if (function2 != null) {
            function2.invoke(webView, str);
        }
    }
    /**
     * Each handler class is stored under its generic Function type, so it must implement the
     * interface of the matching arity.
     */
    public WebChromeRouter(CloseWindowHandler closeWindowHandler, TitleHandler titleHandler, ProgressHandler progressHandler, JsPromptHandler jsPromptHandler) {
        super();
        this.titleListener = titleHandler;
        this.closeWindowListener = closeWindowHandler;
        this.progressListener = progressHandler;
        this.jsPromptListener = jsPromptHandler;
    }
}
