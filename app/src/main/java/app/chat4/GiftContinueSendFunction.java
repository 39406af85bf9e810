/*
 * Bound function reference that passes a ChatMessage and a boolean to onGiftContinueSend on the
 * captured page and returns Unit.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatMessage;

public final class GiftContinueSendFunction extends FunctionReferenceImpl implements Function2 {
    public GiftContinueSendFunction(ChatMsgListPage chatMsgListPage) {
        super(2, chatMsgListPage, ChatMsgListPage.class, "onGiftContinueSend", "onGiftContinueSend(Lpb/chat/ChatMessage;Z)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ChatMessage p0 = (ChatMessage) o;
        // The Boolean is unboxed here, so a null second argument throws NullPointerException. Only
        // the message gets a named null check.
        boolean p1 = (Boolean) o1;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ChatMsgListPage) this.receiver).onGiftContinueSend(p0, p1);
        return Unit.INSTANCE;
    }
}
