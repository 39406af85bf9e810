package app.chat.sender;

import android.content.Context;

import ad.p_2;

import bd.i_2;
import bd.k_2;

import pb.user.UserInfo;

import pc.m_2;

/**
 * Forwards (Context, UserInfo) to the receiver's onAvatarPressed after both arguments pass k_2.f.
 */
public final class AvatarPressedHandler extends i_2 implements p_2 {
    @Override
    public final Object z(Object p1, Object p2) {
        Context p = (Context) p1;
        UserInfo info = (UserInfo) p2;

        k_2.f(p, "p0");
        k_2.f(info, "p1");
        ((MessageListFragment) b).onAvatarPressed(p, info);
        return m_2.a;
    }

    public AvatarPressedHandler(MessageListFragment receiver) {
        super(2, receiver, MessageListFragment.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V");
    }
}
