package app.session;

import android.content.Context;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;

public final class ChatImageClickAdapter extends bd.i_2 implements ad.p_2 {

    public ChatImageClickAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        bd.k_2.f(p0, "p0");
        bd.k_2.f(p1, "p1");
        // Forwards to onChatImageClick through MessageListFragment. ChatPage registers this
        // adapter as the controller's onMessageClick.
        MessageListFragment page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onChatImageClick(p0, p1);
        return pc.m_2.a;
    }
}
