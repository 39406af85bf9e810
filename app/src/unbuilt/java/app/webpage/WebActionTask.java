package app.webpage;

import ad.Function0;

import bd.Lambda;

import pc.Unit;

public final class WebActionTask extends Lambda implements Function0 {
    public final WebPage.WebPageImpl webViewHolder;

    public final Object C() {
        this.webViewHolder.goBack();
        return Unit.INSTANCE;
    }

    public WebActionTask(WebPage.WebPageImpl webPageImpl) {
        super(0);
        this.webViewHolder = webPageImpl;
    }
}
