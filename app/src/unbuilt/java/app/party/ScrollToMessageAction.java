package app.party;

public final class ScrollToMessageAction extends bd.l_2 implements ad.l_2 {
    public final PartyMsgListPage page;
    public final long targetId;

    public ScrollToMessageAction(PartyMsgListPage partyMsgListPage, long targetId) {
        super(1);
        this.page = partyMsgListPage;
        this.targetId = targetId;
    }

    /**
     * Posted through runOnUi. targetId is fixed at construction, so later cursor changes do not
     * move this scroll.
     */
    @Override
    public final Object m(Object value) {
        bd.k_2.f((pc.m_2) value, "$this$UI");
        ScrollToEpoxyItemAction action = new ScrollToEpoxyItemAction(this.targetId);
        int defaultInt = PartyMsgListPage.defaultInt;
        this.page.withRecyclerView(action);
        return pc.m_2.a;
    }
}
