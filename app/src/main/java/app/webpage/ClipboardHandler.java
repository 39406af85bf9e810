/*
 * Handles the page's copy request. The content query parameter is URL-decoded as UTF-8 when it is
 * non-empty, then placed on the system clipboard as plain text labelled inviteCode, and a toast is
 * shown. The prompt gets "true" when a clipboard manager was found and written to, and "false"
 * otherwise. handle returns true whenever it completes; any other failure is rethrown unchecked
 * through sneakyThrow.
 */
package app.webpage;

import kotlin.text.Charsets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.JsPromptResult;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.Utils;

import location.AppUtilsKt;

import java.net.URLDecoder;

public final class ClipboardHandler implements PromptHandler {
    public static final ClipboardHandler INSTANCE;

    @Override
    public final boolean handle(WebPage page, String url, Uri uri, JsPromptResult result) {
        try {
            Intrinsics.checkNotNullParameter(result, "result");
            String content = uri.getQueryParameter("content");
            boolean copied = false;
            if (content != null && content.length() != 0) {
                try {
                    content = URLDecoder.decode(content, Charsets.UTF_8.name());
                } catch (IllegalArgumentException notEncoded) {
                    // A '%' that starts no escape: the text is copied as the page sent it.
                }
            }

            String label = "inviteCode";
            // A missing parameter leaves content null, and that null is what gets passed as the
            // clip text.
            CharSequence text = content;

            Context context = Utils.getApp();
            Object service = context.getSystemService("clipboard");
            ClipboardManager manager;
            // If getSystemService gives null or some other type, nothing is copied, no toast is
            // shown and the reply is "false".
            if (service instanceof ClipboardManager) {
                manager = (ClipboardManager) service;
            } else {
                manager = null;
            }
            if (manager != null) {
                ClipData clip = ClipData.newPlainText(label, text);
                manager.setPrimaryClip(clip);
                AppUtilsKt.showResToast(2131886376);
                copied = true;
            }
            // copied is true only after setPrimaryClip returned.
            result.confirm(String.valueOf(copied));
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        ClipboardHandler clipboardHandler = new ClipboardHandler();
        INSTANCE = clipboardHandler;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
