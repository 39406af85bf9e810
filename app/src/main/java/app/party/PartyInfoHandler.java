/*
 * Applies a new PartyInfo to the session page: for a non-null value it updates the session view,
 * rebuilds the toolbar, then stores the value in the session field. A null value is ignored.
 */
package app.party;

import pub.fury.im.data.party.PartyInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PartyInfoHandler extends Lambda implements Function1 {
    public final PartySessionPage page;

    public PartyInfoHandler(PartySessionPage receiver) {
        super(1);
        page = receiver;
    }

    @Override
    public final Object invoke(Object o) {
        PartyInfo p1 = (PartyInfo) o;
        app.chat3.GeneralSessionPanelPage panelPage = this.page;
        if (p1 != null) {
            panelPage.onSessionUpdated(p1);
            panelPage.initToolbar(p1);
            panelPage.session = p1;
        }
        return Unit.INSTANCE;
    }
}
