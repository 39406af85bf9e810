/*
 * Handles a JavaScript prompt carrying a call request in its URI. The name and params query
 * parameters are trimmed, and params is URL-decoded as UTF-8. An empty name answers the prompt
 * with an error JSResponse and returns true. A missing executor answers with an error and returns
 * false. Otherwise a JsCall is built and handed, with the prompt result and the page's WebView, to
 * the static executor, whose boolean is returned.
 */
package pub.fury.scaffold.widget.webview;

import kotlin.jvm.functions.Function3;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.net.URLDecoder;

import app.webpage.JsCall;
import app.webpage.PromptHandler;
import app.webpage.WebPage;

import app.api.ApiHelper;

public final class JsPromptHandler implements PromptHandler {
    public static final JsPromptHandler INSTANCE = new JsPromptHandler();
    /**
     * Must be set before prompts arrive; while null, every prompt with a name is answered with an
     * error.
     */
    public static Function3<? super JsCall, ? super JsPromptResult, ? super WebView, Boolean> executor = null;

    @Override
    public final boolean handle(WebPage page, String defaultValue, Uri uri, JsPromptResult result) {
        // Any exception, including URL decoding errors for malformed escapes, is caught below and
        // rethrown unchanged.
        try {
            String str;
            String name = null;
            String decodedParams;

            Intrinsics.checkNotNullParameter(result, "result");

            String str2 = uri.getQueryParameter("name");

            if (str2 != null) {
                str = StringsKt.trim(str2).toString();
            } else {
                str = null;
            }

            String str3 = uri.getQueryParameter("params");
            String paramValue;

            if (str3 != null) {
                paramValue = StringsKt.trim(str3).toString();
            } else {
                paramValue = null;
            }

            // Missing or blank params become an empty string, so JsCall always receives a non-null
            // params value.
            if (paramValue == null || paramValue.length() == 0) {
                decodedParams = "";
            } else {
                decodedParams = URLDecoder.decode(paramValue, Charsets.UTF_8.name());
            }

            if (str == null || str.length() == 0) {
                name = "name arg empty";

                // The prompt is confirmed with the error JSON, so the page still gets an answer.
                result.confirm(ApiHelper.getGson().toJson(JSResponse.Factory.create(name, 2)));
                return true;
            } else {
                Function3<? super JsCall, ? super JsPromptResult, ? super WebView, Boolean> ex = executor;

                if (ex == null) {
                    name = "executor not set";

                    result.confirm(ApiHelper.getGson().toJson(JSResponse.Factory.create(name, 2)));
                    return false;
                }

                JsCall jsCall = new JsCall(str, decodedParams != null ? decodedParams : "");

                WebView view;

                if (page != null) {
                    // A null page yields a null WebView for the executor.
                    view = page.getWebView();
                } else {
                    view = null;
                }

                return (Boolean) ex.invoke(jsCall, result, view);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception (such as UnsupportedEncodingException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Through the unchecked generic cast, any Throwable passes out without a throws clause;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
