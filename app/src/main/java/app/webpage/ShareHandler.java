/*
 * Handles the page's share request. The content query parameter is URL-decoded when it is
 * non-empty, and kept as sent if it holds a bad escape. It is then turned into an Intent by
 * ShareUtilsKt.getShareIntent, which is started from the application context only if some activity
 * resolves it. The prompt gets "true" when the activity was started and "false" otherwise. handle
 * returns true whenever it completes.
 */
package app.webpage;

import kotlin.text.Charsets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;

import app.share.ShareUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.Utils;

import java.net.URLDecoder;

public final class ShareHandler implements PromptHandler {
    public static final ShareHandler INSTANCE;

    @Override
    public final boolean handle(WebPage page, String url, Uri uri, JsPromptResult result) {
        try {
            Intrinsics.checkNotNullParameter(result, "result");
            String content = uri.getQueryParameter("content");
            boolean started = false;
            if (content != null && content.length() != 0) {
                try {
                    content = URLDecoder.decode(content, Charsets.UTF_8.name());
                } catch (IllegalArgumentException notEncoded) {
                    // A '%' that starts no escape: the text is shared as the page sent it.
                }
            }

            Intent intent = ShareUtilsKt.getShareIntent(content);
            Context context = Utils.getApp();
            // Checking resolveActivity first means that, when no app can take the intent, the
            // reply is "false" instead of an ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                started = true;
            }
            result.confirm(String.valueOf(started));
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        ShareHandler shareHandler = new ShareHandler();
        INSTANCE = shareHandler;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
