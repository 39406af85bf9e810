package app.session;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;

/**
 * One-argument bridge to ChatPage.onGiftSendBack. A non-ChatMessage argument throws
 * ClassCastException.
 */
public final class GiftSendBackAdapter extends bd.i_2 implements ad.l_2 {

    public GiftSendBackAdapter(ChatPage chatPage) {
        super(1, chatPage, ChatPage.class, "onGiftSendBack", "onGiftSendBack(Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object m(Object obj) {
        ChatMessage p0 = (ChatMessage) obj;
        bd.k_2.f(p0, "p0");
        ChatMsgListPage page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onGiftSendBack(p0);
        return pc.m_2.a;
    }
}
