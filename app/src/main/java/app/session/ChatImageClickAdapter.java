/*
 * Wraps ChatPage.onChatImageClick as a two-argument function that ChatPage's factory stores in the
 * controller's onMessageClick. Each call checks the Context and ChatMessage for null, forwards
 * them to the page and returns Unit.
 */
package app.session;

import android.content.Context;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChatImageClickAdapter extends FunctionReferenceImpl implements Function2 {

    public ChatImageClickAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Although assigned through the MessageListFragment type, the call still dispatches to
        // ChatPage or to a subclass override.
        MessageListFragment page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onChatImageClick(p0, p1);
        return Unit.INSTANCE;
    }
}
