/*
 * Wraps ChatPage.onRequestGiftAgreeClick as a one-argument function for the controller's
 * onRequestGiftClick. After null-checking the ChatCT_RequestGift, it calls the handler statically
 * on MessageListFragment, so overrides in a ChatPage subclass play no part.
 */
package app.session;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatCT_RequestGift;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RequestGiftAgreeAdapter extends FunctionReferenceImpl implements Function1 {

    public RequestGiftAgreeAdapter(ChatPage chatPage) {
        super(1, chatPage, ChatPage.class, "onRequestGiftAgreeClick", "onRequestGiftAgreeClick(Lpb/chat/ChatCT_RequestGift;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ChatCT_RequestGift p0 = (ChatCT_RequestGift) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ChatPage page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        // 该处理方法不会正常返回
        MessageListFragment.onRequestGiftAgreeClick(p0);
        throw null;
    }
}
