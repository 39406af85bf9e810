package chat.session;

import pb.chat.ChatMessage;

/**
 * Forwards to ChatSessionPage.onGiftSendBack. The argument must be a ChatMessage.
 */
public final class GiftSendBackAdapter extends bd.i_2 implements ad.l_2 {
    public GiftSendBackAdapter(ChatSessionPage chatSessionPage) {
        super(1, chatSessionPage, ChatSessionPage.class, "onGiftSendBack", "onGiftSendBack(Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object m(Object arg) {
        ChatMessage chatMessage = (ChatMessage) arg;
        bd.k_2.f(chatMessage, "p0");
        ((ChatSessionPage) b).onGiftSendBack(chatMessage);
        return pc.m_2.a;
    }
}
