/*
 * Wraps ChatPage.onGiftContinueSend as a two-argument function that ChatPage's factory stores in
 * the controller's onGiftClick. It forwards a ChatMessage and a boolean flag to the page and
 * returns Unit.
 */
package app.session;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GiftContinueSendAdapter extends FunctionReferenceImpl implements Function2 {

    public GiftContinueSendAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onGiftContinueSend", "onGiftContinueSend(Lpb/chat/ChatMessage;Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatMessage p0 = (ChatMessage) obj;
        // Only the message is null-checked, so a null second argument throws when it is unboxed
        // here.
        boolean p1 = (Boolean) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ChatMsgListPage page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onGiftContinueSend(p0, p1);
        return Unit.INSTANCE;
    }
}
