/*
 * Delayed task that scrolls a PartyMsgListPage to the bottom by handing a ScrollToBottomAction to
 * the page's withRecyclerView; MessageListUpdater posts it 300 ms after the first load and keeps
 * its handle for cancelling.
 */
package app.party;

import android.util.Log;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScheduleScrollToBottom extends Lambda implements Function0 {
    public final PartyMsgListPage page;

    public ScheduleScrollToBottom(PartyMsgListPage partyMsgListPage) {
        super(0);
        this.page = partyMsgListPage;
    }

    @Override
    public final Object invoke() {
        if (com.google.gson.internal.g_2.b) {
            Log.d("MESSAGE/P", "should scroll to bottom directly".toString());
        }
        PartyMsgListPage page = this.page;
        ScrollToBottomAction action = new ScrollToBottomAction(page);
        int defaultInt = PartyMsgListPage.defaultInt;
        page.withRecyclerView(action);
        return Unit.INSTANCE;
    }
}
