/*
 * Wraps ChatPage.onChatVoiceClick as a one-argument function that ChatPage's factory stores in the
 * controller's onResendClick. It null-checks the ChatMessage, forwards it to the page and returns
 * Unit.
 */
package app.session;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChatVoiceClickAdapter extends FunctionReferenceImpl implements Function1 {

    public ChatVoiceClickAdapter(ChatPage chatPage) {
        super(1, chatPage, ChatPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ChatMessage p0 = (ChatMessage) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The page is the receiver FunctionReferenceImpl kept from the constructor.
        MessageListFragment page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onChatVoiceClick(p0);
        return Unit.INSTANCE;
    }
}
