package app.party;

public final class KickedFromPartyAction extends bd.l_2 implements ad.a_2 {
    public final PartySessionPage page;

    public KickedFromPartyAction(PartySessionPage receiver) {
        super(0);
        page = receiver;
    }

    @Override
    public final Object C() {
        location.ToastUtils.show("您已退出群聊", false);
        PartySessionPage page = this.page;
        // Leaving is posted with a 500 delay rather than run at once, so the toast shows first.
        page.uiHandler.postDelayed(500L, new PopToSessionPartyAction(page));
        return pc.m_2.a;
    }
}
