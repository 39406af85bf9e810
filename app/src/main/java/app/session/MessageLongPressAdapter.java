/*
 * Wraps ChatPage.onMessageLongPressed as a two-argument function for the controller's
 * onItemLongClick. Unlike the Unit-returning adapters, it returns the page's boolean result,
 * boxed, which ChatMessageController's long-press lambda casts to Boolean and passes on.
 */
package app.session;

import android.view.View;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLongPressAdapter extends FunctionReferenceImpl implements Function2 {

    public MessageLongPressAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onMessageLongPressed",
                "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View p0 = (View) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ChatMsgListPage page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        // Autoboxing turns the primitive result into the Boolean that the caller expects.
        return page.onMessageLongPressed(p0, p1);
    }
}
