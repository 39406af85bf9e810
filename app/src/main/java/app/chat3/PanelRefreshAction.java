/*
 * Closes the owner panel page through the ModalRouter singleton, passing null as the second
 * argument. BackButtonClickListener's coroutine queues it 50 ms after handleBack, and it keeps no
 * state beyond the page.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import app.navigation.ModalRouter;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PanelRefreshAction extends Lambda implements Function0 {
    public final GeneralSessionPanelPage owner;

    public PanelRefreshAction(GeneralSessionPanelPage generalSessionPanelPage) {
        super(0);
        this.owner = generalSessionPanelPage;
    }

    @Override
    public final Object invoke() {
        int defaultValue = GeneralSessionPanelPage.DEFAULT_VALUE;
        GeneralSessionPanelPage p_fragment = this.owner;
        ModalRouter.getInstance().close(p_fragment, null);
        return Unit.INSTANCE;
    }
}
