/*
 * Combines a page-and-flag Pair with a search keyword into the Triple that MessageListUpdater
 * unpacks, falling back to the page's current cursor and showTime flag where the pair gives none.
 */
package app.party;

import app.party4.PMsgPage;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Triple;

public final class SessionPairMapper extends Lambda implements Function2 {
    public final PartyMsgListPage page;

    public SessionPairMapper(PartyMsgListPage partyMsgListPage) {
        super(2);
        this.page = partyMsgListPage;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Pair pair = (Pair) first;
        String searchKey = (String) second;
        PartyMsgListPage partyMsgListPage = this.page;
        PMsgPage pMsgPage;
        if (pair == null || (pMsgPage = (PMsgPage) pair.getFirst()) == null) {
            pMsgPage = partyMsgListPage.pageCursor;
        }
        // When the pair exists, its second value must be non-null, since it is unboxed directly;
        // only a missing pair falls back to showTime.
        Boolean autoScroll = pair != null ? ((Boolean) pair.getSecond()).booleanValue() : partyMsgListPage.showTime;
        return new Triple<>(pMsgPage, autoScroll, searchKey);
    }
}
