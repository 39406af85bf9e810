package chat.session;

import pb.chat.ChatMessage;

/**
 * Forwards to ChatSessionPage.onChatVoiceClick. The argument must be a ChatMessage.
 */
public final class ChatVoiceClickAdapter extends bd.i_2 implements ad.l_2 {
    public ChatVoiceClickAdapter(ChatSessionPage chatSessionPage) {
        super(1, chatSessionPage, ChatSessionPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object m(Object arg) {
        ChatMessage chatMessage = (ChatMessage) arg;
        bd.k_2.f(chatMessage, "p0");
        ((ChatSessionPage) b).onChatVoiceClick(chatMessage);
        return pc.m_2.a;
    }
}
