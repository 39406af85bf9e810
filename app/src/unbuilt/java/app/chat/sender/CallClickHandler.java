package app.chat.sender;

import android.view.View;

import ad.p_2;

import bd.i_2;
import bd.k_2;

import pb.chat.ChatMessage;

import pc.m_2;

/**
 * Forwards (View, ChatMessage) to the receiver's onCallClick after both arguments pass k_2.f.
 */
public final class CallClickHandler extends i_2 implements p_2 {
    @Override
    public final Object z(Object p1, Object p2) {
        View p = (View) p1;
        ChatMessage message = (ChatMessage) p2;

        k_2.f(p, "p0");
        k_2.f(message, "p1");
        ((MessageListFragment) b).onCallClick(p, message);
        return m_2.a;
    }

    public CallClickHandler(MessageListFragment receiver) {
        super(2, receiver, MessageListFragment.class, "onCallClick", "onCallClick(Landroid/view/View;Lpb/chat/ChatMessage;)V");
    }
}
