package app.party;

import android.content.Context;

import pb.user.UserInfo;

public final class AvatarPressedHandler extends bd.i_2 implements ad.p_2 {
    public AvatarPressedHandler(Object obj) {
        super(2, obj, PartyMsgListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V");
    }

    /**
     * Forwards the context and user to onAvatarPressed of the page given at construction. That
     * page must be a PartyMsgListPage.
     */
    @Override
    public final Object z(Object first, Object second) {
        Context p0 = (Context) first;
        UserInfo p1 = (UserInfo) second;
        bd.k_2.f(p0, "p0");
        bd.k_2.f(p1, "p1");
        ((PartyMsgListPage) b).onAvatarPressed(p0, p1);
        return pc.m_2.a;
    }
}
