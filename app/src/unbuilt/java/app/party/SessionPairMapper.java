package app.party;

import app.party4.PMsgPage;

public final class SessionPairMapper extends bd.l_2 implements ad.p_2 {
    public final PartyMsgListPage page;

    public SessionPairMapper(PartyMsgListPage partyMsgListPage) {
        super(2);
        this.page = partyMsgListPage;
    }

    /**
     * Adds the search key to the page/flag pair. A missing pair or page falls back to pageCursor,
     * and a missing pair falls back to showTime.
     */
    @Override
    public final Object z(Object first, Object second) {
        pc.f_2 pair = (pc.f_2) first;
        String searchKey = (String) second;
        PartyMsgListPage partyMsgListPage = this.page;
        PMsgPage pMsgPage;
        if (pair == null || (pMsgPage = (PMsgPage) pair.a) == null) {
            pMsgPage = partyMsgListPage.pageCursor;
        }
        Boolean autoScroll = pair != null ? ((Boolean) pair.b).booleanValue() : partyMsgListPage.showTime;
        return new pc.j_2<>(pMsgPage, autoScroll, searchKey);
    }
}
