package app.party;

import pb.user.UserInfo;

public final class GiftMessageClickHandler extends bd.i_2 implements ad.p_2 {
    public GiftMessageClickHandler(PartyMsgListPage receiver) {
        super(2, receiver, PartyMsgListPage.class, "onGiftMsgClick", "onGiftMsgClick(Lpb/user/UserInfo;Z)V");
    }
    @Override
    public final Object z(Object o, Object o1) {
        UserInfo userInfo = (UserInfo) o;
        bd.k_2.f(userInfo, "p0");
        // The descriptor's boolean second argument is ignored; only the user goes to the page.
        PartyMsgListPage.onGiftMsgClick((PartyMsgListPage) this.b, userInfo);
        return pc.m_2.a;
    }
}
