package app.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.user.UserInfo;

public final class AvatarPressedAdapter extends bd.i_2 implements ad.p_2 {

    public AvatarPressedAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V");
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        UserInfo p1 = (UserInfo) obj2;
        bd.k_2.f(p0, "p0");
        bd.k_2.f(p1, "p1");
        // The call is virtual, so a SelfProfileNavigator page runs its own onAvatarPressed
        // override here.
        ChatMsgListPage page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onAvatarPressed(p0, p1);
        return pc.m_2.a;
    }
}
