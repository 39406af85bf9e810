/*
 * Bound function reference that passes a single ChatMessage to onChatVoiceClick on the captured
 * page, reached through its MessageListFragment type, and returns Unit.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;

public final class ChatVoiceClickFunction extends FunctionReferenceImpl implements Function1 {
    public ChatVoiceClickFunction(ChatMsgListPage chatMsgListPage) {
        super(1, chatMsgListPage, ChatMsgListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ChatMessage p0 = (ChatMessage) o;
        // A null message throws here before the page is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        MessageListFragment page = (ChatMsgListPage) this.receiver;
        page.onChatVoiceClick(p0);
        return Unit.INSTANCE;
    }
}
