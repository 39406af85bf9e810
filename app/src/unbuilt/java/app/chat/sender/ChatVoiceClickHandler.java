package app.chat.sender;

import ad.l_2;

import bd.i_2;
import bd.k_2;

import pb.chat.ChatMessage;

import pc.m_2;

/**
 * Forwards a ChatMessage to the receiver's onChatVoiceClick after it passes k_2.f.
 */
public final class ChatVoiceClickHandler extends i_2 implements l_2 {
    @Override
    public final Object m(Object p1) {
        ChatMessage p = (ChatMessage) p1;

        k_2.f(p, "p0");
        ((MessageListFragment) b).onChatVoiceClick(p);
        return m_2.a;
    }

    public ChatVoiceClickHandler(MessageListFragment receiver) {
        super(1, receiver, MessageListFragment.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V");
    }
}
