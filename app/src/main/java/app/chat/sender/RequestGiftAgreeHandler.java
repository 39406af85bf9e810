/*
 * Function reference of one argument that checks a ChatCT_RequestGift for null and passes it to
 * MessageListFragment.onRequestGiftAgreeClick.
 */
package app.chat.sender;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatCT_RequestGift;

public final class RequestGiftAgreeHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        ChatCT_RequestGift p = (ChatCT_RequestGift) p1;

        Intrinsics.checkNotNullParameter(p, "p0");
        ((MessageListFragment) receiver).getClass();
        MessageListFragment.onRequestGiftAgreeClick(p);
        throw null;
    }

    public RequestGiftAgreeHandler(MessageListFragment receiver) {
        super(1, receiver, MessageListFragment.class, "onRequestGiftAgreeClick", "onRequestGiftAgreeClick(Lpb/chat/ChatCT_RequestGift;)V", 0);
    }
}
