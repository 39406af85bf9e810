package app.party;

import android.content.Context;

import pb.chat.ChatMessage;

public final class ChatImageClickHandler extends bd.i_2 implements ad.p_2 {
    public ChatImageClickHandler(Object obj) {
        super(2, obj, PartyMsgListPage.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    /**
     * Forwards the context and message to onChatImageClick of the page given at construction. That
     * page must be a PartyMsgListPage.
     */
    @Override
    public final Object z(Object first, Object second) {
        Context p0 = (Context) first;
        ChatMessage p1 = (ChatMessage) second;
        bd.k_2.f(p0, "p0");
        bd.k_2.f(p1, "p1");
        ((PartyMsgListPage) b).onChatImageClick(p0, p1);
        return pc.m_2.a;
    }
}
