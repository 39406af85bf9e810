/*
 * One prompt command: it answers through result and returns whether it handled the prompt.
 */
package app.webpage;

import android.net.Uri;
import android.webkit.JsPromptResult;

public interface PromptHandler {
    boolean handle(WebPage page, String url, Uri uri, JsPromptResult result);
}
