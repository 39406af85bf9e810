/*
 * Handles a web page closing its own window: it asks the page for its router and, when that router
 * has a current fragment, sets a null property keyed by that fragment's class.
 */
package app.webpage;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseWindowHandler extends Lambda implements Function1 {
    public final WebPage presenter;
    public final Object invoke(Object obj) {
        WebView webView = (WebView) obj;
        WebPage webPage = this.presenter;
        // A missing page, router or current fragment makes this a no-op that still returns Unit.
        if (webPage != null) {
            NavigationHost router = webPage.getRouter();
            if (router != null) {
                Fragment current = router.getCurrent();
                if (current != null) {
                    // Null is passed as the value here, where the dialog action listeners pass a
                    // PayResult.
                    router.setProperty(null, current.getClass());
                }
            }
        }
        return Unit.INSTANCE;
    }
    public CloseWindowHandler(WebPage webPage) {
        super(1);
        this.presenter = webPage;
    }
}
