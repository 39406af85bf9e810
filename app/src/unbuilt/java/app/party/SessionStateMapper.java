package app.party;

import app.party4.PMsgPage;

public final class SessionStateMapper extends bd.l_2 implements ad.p_2 {
    public final PartyMsgListPage page;

    public SessionStateMapper(PartyMsgListPage partyMsgListPage) {
        super(2);
        this.page = partyMsgListPage;
    }

    /**
     * A null page falls back to the page's pageCursor, and a null flag falls back to its showTime.
     */
    @Override
    public final Object z(Object first, Object second) {
        PMsgPage pMsgPage = (PMsgPage) first;
        Boolean bool = (Boolean) second;
        PartyMsgListPage page = this.page;
        boolean autoScroll = bool != null ? bool.booleanValue() : page.showTime;
        return new pc.f_2<>(pMsgPage == null ? page.pageCursor : pMsgPage, autoScroll);
    }
}
