package chat.session;

import android.content.Context;

import pb.user.UserInfo;

/**
 * Forwards to ChatSessionPage.onAvatarPressed. The second argument is a UserInfo, not a
 * ChatMessage.
 */
public final class AvatarPressedAdapter extends bd.i_2 implements ad.p_2 {
    public AvatarPressedAdapter(ChatSessionPage chatSessionPage) {
        super(2, chatSessionPage, ChatSessionPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V");
    }

    @Override
    public final Object z(Object first, Object second) {
        Context context = (Context) first;
        UserInfo userInfo = (UserInfo) second;
        bd.k_2.f(context, "p0");
        bd.k_2.f(userInfo, "p1");
        ((ChatSessionPage) b).onAvatarPressed(context, userInfo);
        return pc.m_2.a;
    }
}
