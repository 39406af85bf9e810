/*
 * Bound function reference that passes a Context and ChatMessage to onChatImageClick on the
 * captured page and returns Unit.
 */
package app.chat4;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;

public final class ChatImageClickFunction extends FunctionReferenceImpl implements Function2 {
    public ChatImageClickFunction(ChatMsgListPage chatMsgListPage) {
        super(2, chatMsgListPage, ChatMsgListPage.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Context p0 = (Context) o;
        ChatMessage p1 = (ChatMessage) o1;
        // Null arguments are rejected here with the parameter name, and wrong types are rejected
        // at the casts above.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The method is reached through the MessageListFragment type that the page is assigned to.
        MessageListFragment page = (ChatMsgListPage) this.receiver;
        page.onChatImageClick(p0, p1);
        return Unit.INSTANCE;
    }
}
