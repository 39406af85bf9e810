package app.party;

public final class PopToSessionPartyAction extends bd.l_2 implements ad.a_2 {
    public final PartySessionPage page;

    public PopToSessionPartyAction(PartySessionPage receiver) {
        super(0);
        page = receiver;
    }

    @Override
    public final Object C() {
        // Pops back to the entry whose route is "sessionParty", as matched by
        // SessionPartyPredicate.
        page.getNavigator().popTo(SessionPartyPredicate.INSTANCE);
        return pc.m_2.a;
    }
}
