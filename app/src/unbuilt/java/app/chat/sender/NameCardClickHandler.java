package app.chat.sender;

import ad.l_2;

import bd.i_2;
import bd.k_2;

import pb.user.UserInfo;

import pc.m_2;

/**
 * Forwards a UserInfo to the receiver's onNameCardClick after it passes k_2.f.
 */
public final class NameCardClickHandler extends i_2 implements l_2 {
    @Override
    public final Object m(Object p1) {
        UserInfo p = (UserInfo) p1;

        k_2.f(p, "p0");
        ((MessageListFragment) b).onNameCardClick(p);
        return m_2.a;
    }

    public NameCardClickHandler(MessageListFragment receiver) {
        super(1, receiver, MessageListFragment.class, "onNameCardClick", "onNameCardClick(Lpb/user/UserInfo;)V");
    }
}
