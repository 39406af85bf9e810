/*
 * Bound one-argument reference to ChatSessionListPage.onChatVoiceClick. invoke casts its argument
 * to ChatMessage and throws if it is null. It then forwards the message to the page given at
 * construction and returns Unit.
 */
package chat.session;

import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChatVoiceClickAdapter extends FunctionReferenceImpl implements Function1 {
    public ChatVoiceClickAdapter(ChatSessionListPage chatSessionPage) {
        super(1, chatSessionPage, ChatSessionListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object arg) {
        ChatMessage chatMessage = (ChatMessage) arg;
        Intrinsics.checkNotNullParameter(chatMessage, "p0");
        ((ChatSessionListPage) receiver).onChatVoiceClick(chatMessage);
        return Unit.INSTANCE;
    }
}
