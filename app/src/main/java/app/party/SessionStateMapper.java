/*
 * Turns a possibly null message page and flag into the Pair that SessionPairMapper reads,
 * substituting the page's current pageCursor for a null page and its showTime for a null flag.
 */
package app.party;

import app.party4.PMsgPage;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class SessionStateMapper extends Lambda implements Function2 {
    public final PartyMsgListPage page;

    public SessionStateMapper(PartyMsgListPage partyMsgListPage) {
        super(2);
        this.page = partyMsgListPage;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PMsgPage pMsgPage = (PMsgPage) first;
        Boolean bool = (Boolean) second;
        PartyMsgListPage page = this.page;
        boolean autoScroll = bool != null ? bool.booleanValue() : page.showTime;
        return new Pair<>(pMsgPage == null ? page.pageCursor : pMsgPage, autoScroll);
    }
}
