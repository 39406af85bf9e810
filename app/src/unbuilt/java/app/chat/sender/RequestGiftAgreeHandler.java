package app.chat.sender;

import ad.l_2;

import bd.i_2;
import bd.k_2;

import pb.chat.ChatCT_RequestGift;

/**
 * onRequestGiftAgreeClick is called statically. The receiver is only touched by getClass, which
 * throws if it is null.
 */
public final class RequestGiftAgreeHandler extends i_2 implements l_2 {
    @Override
    public final Object m(Object p1) {
        ChatCT_RequestGift p = (ChatCT_RequestGift) p1;

        k_2.f(p, "p0");
        ((MessageListFragment) b).getClass();
        MessageListFragment.onRequestGiftAgreeClick(p);
        throw null;
    }

    public RequestGiftAgreeHandler(MessageListFragment receiver) {
        super(1, receiver, MessageListFragment.class, "onRequestGiftAgreeClick", "onRequestGiftAgreeClick(Lpb/chat/ChatCT_RequestGift;)V");
    }
}
