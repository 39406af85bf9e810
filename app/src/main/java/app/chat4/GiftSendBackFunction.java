/*
 * Bound function reference that passes one ChatMessage to onGiftSendBack on the captured page and
 * returns Unit.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatMessage;

public final class GiftSendBackFunction extends FunctionReferenceImpl implements Function1 {
    public GiftSendBackFunction(ChatMsgListPage chatMsgListPage) {
        super(1, chatMsgListPage, ChatMsgListPage.class, "onGiftSendBack", "onGiftSendBack(Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ChatMessage p0 = (ChatMessage) o;
        // A null message throws here, so the page method only ever gets a non-null message.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ChatMsgListPage) this.receiver).onGiftSendBack(p0);
        return Unit.INSTANCE;
    }
}
