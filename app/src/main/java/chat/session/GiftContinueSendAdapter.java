/*
 * Bound reference to ChatSessionListPage.onGiftContinueSend that takes a message and a flag.
 * invoke casts the first argument to ChatMessage and null-checks it. It unboxes the second
 * argument to a boolean, so a null there throws during unboxing. It then calls the page and
 * returns Unit.
 */
package chat.session;

import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GiftContinueSendAdapter extends FunctionReferenceImpl implements Function2 {
    public GiftContinueSendAdapter(ChatSessionListPage chatSessionPage) {
        super(2, chatSessionPage, ChatSessionListPage.class, "onGiftContinueSend", "onGiftContinueSend(Lpb/chat/ChatMessage;Z)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ChatMessage chatMessage = (ChatMessage) first;
        boolean booleanValue = (Boolean) second;
        Intrinsics.checkNotNullParameter(chatMessage, "p0");
        ((ChatSessionListPage) receiver).onGiftContinueSend(chatMessage, booleanValue);
        return Unit.INSTANCE;
    }
}
