/*
 * Decides whether a JavaScript prompt is a bridge call. A non-empty message is parsed as a URI;
 * when its scheme is "harden", the URI authority picks a PromptHandler from JsBridge, and that
 * handler's Boolean answer is returned. Any other case returns false, which lets the WebView show
 * its normal prompt.
 */
package app.webpage;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsPromptHandler extends Lambda implements Function5 {
    public final WebPage presenter;
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        JsPromptResult jsPromptResult = (JsPromptResult) obj5;
        Intrinsics.checkNotNullParameter(jsPromptResult, "result");
        // The arguments follow onJsPrompt order: obj2 is the page URL passed to the handler, and
        // obj3 is the prompt message read here.
        String str = (String) obj3;
        boolean z = true;
        if (str != null && str.length() != 0) {
            z = false;
        }
        if (!z) {
            Uri uri = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(message)");
            if (Intrinsics.areEqual(uri.getScheme(), "harden")) {
                PromptHandler promptHandler = (PromptHandler) JsBridge.getHandlers().getOrDefault(uri.getAuthority(), null);
                Boolean boolValueOf = promptHandler != null ? promptHandler.handle(this.presenter, (String) obj2, uri, jsPromptResult) : null;
                return boolValueOf == null ? Boolean.FALSE : boolValueOf;
            }
        }
        return false;
    }
    public JsPromptHandler(WebPage webPage) {
        super(5);
        this.presenter = webPage;
    }
}
