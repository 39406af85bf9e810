/*
 * Bound function reference that casts its one argument to ChatMessage, rejects null and passes it
 * to onChatVoiceClick on the captured MessageListFragment, returning Unit.
 */
package app.chat.sender;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatMessage;

import kotlin.Unit;

public final class ChatVoiceClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        ChatMessage p = (ChatMessage) p1;

        Intrinsics.checkNotNullParameter(p, "p0");
        ((MessageListFragment) receiver).onChatVoiceClick(p);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches the single ChatMessage parameter in the signature string.
     */
    public ChatVoiceClickHandler(MessageListFragment receiver) {
        super(1, receiver, MessageListFragment.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V", 0);
    }
}
