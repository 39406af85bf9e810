/*
 * Deferred action that calls goBack on the page holder it was built with and returns Unit.
 */
package app.webpage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class WebActionTask extends Lambda implements Function0 {
    public final WebPage.WebPageImpl webViewHolder;

    public final Object invoke() {
        this.webViewHolder.goBack();
        return Unit.INSTANCE;
    }

    public WebActionTask(WebPage.WebPageImpl webPageImpl) {
        super(0);
        this.webViewHolder = webPageImpl;
    }
}
