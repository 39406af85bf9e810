/*
 * Scrolls the given RecyclerView to its end and clears the page's loadingMore flag, ending the
 * pending state MessageListUpdater set for the delayed first-load scroll.
 */
package app.party;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScrollToBottomAction extends Lambda implements Function1 {
    public final PartyMsgListPage page;

    public ScrollToBottomAction(PartyMsgListPage partyMsgListPage) {
        super(1);
        this.page = partyMsgListPage;
    }

    @Override
    public final Object invoke(Object value) {
        RecyclerView recyclerView = (RecyclerView) value;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        // Integer.MAX_VALUE asks for more than any content height, so the list stops at its last
        // item.
        recyclerView.scrollBy(0, Integer.MAX_VALUE);
        this.page.loadingMore = false;
        return Unit.INSTANCE;
    }
}
