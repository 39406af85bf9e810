package app.session;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;

public final class ChatVoiceClickAdapter extends bd.i_2 implements ad.l_2 {

    public ChatVoiceClickAdapter(ChatPage chatPage) {
        super(1, chatPage, ChatPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object m(Object obj) {
        ChatMessage p0 = (ChatMessage) obj;
        bd.k_2.f(p0, "p0");
        // Registered in ChatPage as onResendClick. It forwards the message to onChatVoiceClick.
        MessageListFragment page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onChatVoiceClick(p0);
        return pc.m_2.a;
    }
}
