/*
 * Function1 wrapper whose invoke casts its argument to ChatCT_RequestGift and calls the static
 * BaseChatPage.onRequestGiftAgreeClick with it.
 */
package chat.session;

import chatpage.BaseChatPage;
import pb.chat.ChatCT_RequestGift;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

// Bound reference to ChatSessionPage.onRequestGiftAgreeClick, which does not return.
public final class RequestGiftAgreeAdapter extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Object invoke(Object o) {
        ChatCT_RequestGift requestGift = (ChatCT_RequestGift) o;
        int i = ChatSessionListPage.ZERO;
        BaseChatPage.onRequestGiftAgreeClick(requestGift);
        // If that call ever returns, throw null raises a NullPointerException, so invoke never
        // completes normally.
        throw null;
    }

    public RequestGiftAgreeAdapter(ChatSessionListPage page) {
        super(1, page, ChatSessionListPage.class, "onRequestGiftAgreeClick",
                "onRequestGiftAgreeClick(Lpb/chat/ChatCT_RequestGift;)V", 0);
    }
}
