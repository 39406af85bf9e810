package chat.session;

import chatpage.BaseChatPage;
import pb.user.UserInfo;

// Bound reference to ChatSessionPage.onNameCardClick.
public final class NameCardClickAdapter extends bd.i_2 implements ad.l_2 {

    /**
     * Throws ClassCastException unless the argument is a UserInfo.
     */
    @Override
    public final Object m(Object o) {
        UserInfo userInfo = (UserInfo) o;
        BaseChatPage page = (ChatSessionPage) this.b;
        int i = ChatSessionPage.ZERO;
        page.onNameCardClick(userInfo);
        return pc.m_2.a;
    }

    /**
     * Keep the name and descriptor matching onNameCardClick(UserInfo).
     */
    public NameCardClickAdapter(ChatSessionPage page) {
        super(1, page, ChatSessionPage.class, "onNameCardClick", "onNameCardClick(Lpb/user/UserInfo;)V");
    }
}
