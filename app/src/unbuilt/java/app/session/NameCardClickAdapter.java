package app.session;

import app.chat.sender.MessageListFragment;
import pb.user.UserInfo;

public final class NameCardClickAdapter extends bd.i_2 implements ad.l_2 {

    public NameCardClickAdapter(ChatPage chatPage) {
        super(1, chatPage, ChatPage.class, "onNameCardClick", "onNameCardClick(Lpb/user/UserInfo;)V");
    }

    @Override
    public final Object m(Object obj) {
        UserInfo p0 = (UserInfo) obj;
        bd.k_2.f(p0, "p0");
        // Registered as onUserInfoClick. It forwards the card's UserInfo to onNameCardClick.
        MessageListFragment page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onNameCardClick(p0);
        return pc.m_2.a;
    }
}
