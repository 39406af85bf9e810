package app.webpage;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The refresh action a debug web page adds to its toolbar: loads the page's url again.
 */
public final class RefreshListener extends Lambda<Unit> implements Function0<Unit> {
    public final WebPage.WebPageImpl page;

    public RefreshListener(WebPage.WebPageImpl page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Unit invoke() {
        WebView view = page.webView;
        if (view != null) {
            page.loadPage(view);
        }
        return Unit.INSTANCE;
    }
}
