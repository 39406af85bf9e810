/*
 * Function reference registered under onRequestGiftAgreeClick on ChatMsgListPage. When invoked, it
 * checks the request-gift argument and passes it to the static
 * MessageListFragment.onRequestGiftAgreeClick. The bound page is not used.
 */
package app.chat4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatCT_RequestGift;

public final class RequestGiftAgreeFunction extends FunctionReferenceImpl implements Function1 {
    public RequestGiftAgreeFunction(ChatMsgListPage chatMsgListPage) {
        super(1, chatMsgListPage, ChatMsgListPage.class, "onRequestGiftAgreeClick", "onRequestGiftAgreeClick(Lpb/chat/ChatCT_RequestGift;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of any other type fails this cast with ClassCastException.
        ChatCT_RequestGift p0 = (ChatCT_RequestGift) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        MessageListFragment.onRequestGiftAgreeClick(p0);
        // The call above never returns normally.
        throw null;
    }
}
