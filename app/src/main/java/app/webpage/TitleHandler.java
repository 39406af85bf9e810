/*
 * Page-title callback that forwards the title to the page's toolbar. It passes null as the first
 * setTitle argument and an empty string when the WebView reports no title, and does nothing
 * without a page or toolbar.
 */
package app.webpage;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TitleHandler extends Lambda implements Function2 {
    public final WebPage presenter;
    public final Object invoke(Object obj, Object obj2) {
        WebView webView = (WebView) obj;
        String string = (String) obj2;
        WebPage webPage = this.presenter;
        if (webPage != null) {
            RouterView routerView = webPage.getToolbar();
            if (routerView != null) {
                routerView.setTitle(null, string == null ? "" : string);
            }
        }
        return Unit.INSTANCE;
    }
    public TitleHandler(WebPage webPage) {
        super(2);
        this.presenter = webPage;
    }
}
