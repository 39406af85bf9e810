package chat.session;

import pb.chat.ChatMessage;

/**
 * Forwards to ChatSessionPage.onGiftContinueSend. A null second argument throws when it is
 * unboxed.
 */
public final class GiftContinueSendAdapter extends bd.i_2 implements ad.p_2 {
    public GiftContinueSendAdapter(ChatSessionPage chatSessionPage) {
        super(2, chatSessionPage, ChatSessionPage.class, "onGiftContinueSend", "onGiftContinueSend(Lpb/chat/ChatMessage;Z)V");
    }

    @Override
    public final Object z(Object first, Object second) {
        ChatMessage chatMessage = (ChatMessage) first;
        boolean booleanValue = (Boolean) second;
        bd.k_2.f(chatMessage, "p0");
        ((ChatSessionPage) b).onGiftContinueSend(chatMessage, booleanValue);
        return pc.m_2.a;
    }
}
