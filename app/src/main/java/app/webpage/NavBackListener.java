package app.webpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The web page toolbar's back arrow: back through the page's history, then out of the page.
 */
public final class NavBackListener extends Lambda<Unit> implements Function0<Unit> {
    public final WebPage.WebPageImpl page;

    public NavBackListener(WebPage.WebPageImpl page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Unit invoke() {
        page.navigateBack();
        return Unit.INSTANCE;
    }
}
