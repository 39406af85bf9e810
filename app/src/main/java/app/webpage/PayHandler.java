/*
 * Passes a payment outcome from a web page to the native screen that hosts the page. handle reads
 * the type and code query parameters and wraps them in a PayResult. It delivers the result with
 * showFragment for the page's own fragment. When the page has no fragment, it sets the result as a
 * property keyed by the class of the router's current fragment. The prompt is confirmed with
 * "true" in every case that completes, even when nothing is delivered.
 */
package app.webpage;

import kotlin.text.StringsKt;

import android.net.Uri;
import android.webkit.JsPromptResult;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PayHandler implements PromptHandler {
    public static final PayHandler INSTANCE;

    @Override
    public final boolean handle(WebPage page, String url, Uri uri, JsPromptResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        String type = uri.getQueryParameter("type");
        String code = uri.getQueryParameter("code");
        // A code that is not a whole number, such as "ok" or "1.5", becomes null instead of
        // failing; "-1" parses to -1.
        Integer parsedCode = code != null ? StringsKt.toIntOrNull(code) : null;
        PayResult payResult = new PayResult(parsedCode, type);
        // With a null page, or no fragment anywhere, the result is dropped but still confirmed.
        if (page != null) {
            Fragment fragment2 = page.getFragment();
            if (fragment2 != null) {
                page.getRouter().showFragment(fragment2, payResult);
            } else {
                Fragment fragment3 = page.getRouter().getCurrent();
                if (fragment3 != null) {
                    page.getRouter().setProperty(payResult, fragment3.getClass());
                }
            }
        }
        result.confirm("true");
        return true;
    }

    /**
     * Value object holding the result. Both fields may be null, and equality and hash cover both.
     */
    public static final class PayResult {
        public final Integer code;
        public final java.lang.String type;

        public PayResult(Integer code2, java.lang.String type2) {
            super();
            this.type = type2;
            this.code = code2;
        }

        public final java.lang.String toString() {
            return "JSPayResult(type=" + this.type + ", code=" + this.code + ')';
        }

        public final boolean equals(java.lang.Object any) {
            if (this == any) {
                return true;
            }
            if (!(any instanceof PayResult)) {
                return false;
            }
            PayResult other = (PayResult) any;
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, other.code)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int i;
            if (this.type == null) {
                i = 0;
            } else {
                i = this.type.hashCode();
            }
            // The hash is 31 times type's hash plus code's hash, with null counting as 0. For
            // example, type null and code 7 give 7.
            int type = i * 31;
            if (this.code == null) {
                i = 0;
            } else {
                i = this.code.hashCode();
            }
            return type + i;
        }
    }

    static {
        PayHandler handler = new PayHandler();
        INSTANCE = handler;
    }
}
