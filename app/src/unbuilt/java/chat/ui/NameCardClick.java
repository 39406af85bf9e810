package chat.ui;

import bd.l_2;

import pb.chat.ChatMessage;
import pb.user.UserInfo;

import pc.m_2;

/**
 * Tap on a name card: passes the message sender to onUserInfoClick, read per tap; nothing happens
 * when it is null.
 */
public final class NameCardClick extends l_2 implements ad.a_2 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public NameCardClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(0);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object C() {
        ad.l_2 onUserInfoClick = renderer.onUserInfoClick;
        if (onUserInfoClick != null) {
            UserInfo user = message.getUser();
            onUserInfoClick.m(user);
        }
        return m_2.a;
    }
}
