/*
 * Action that moves a PartyMsgListPage to one message: MessageListUpdater passes it to runOnUi,
 * and on invoke it wraps the stored targetId in a ScrollToEpoxyItemAction and gives that to the
 * page's withRecyclerView.
 */
package app.party;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScrollToMessageAction extends Lambda implements Function1 {
    public final PartyMsgListPage page;
    public final long targetId;

    public ScrollToMessageAction(PartyMsgListPage partyMsgListPage, long targetId) {
        super(1);
        this.page = partyMsgListPage;
        // The id is copied when the action is built, so later cursor changes don't move the
        // target.
        this.targetId = targetId;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((Unit) value, "$this$UI");
        ScrollToEpoxyItemAction action = new ScrollToEpoxyItemAction(this.targetId);
        int defaultInt = PartyMsgListPage.defaultInt;
        this.page.withRecyclerView(action);
        return Unit.INSTANCE;
    }
}
