/*
 * Bound function reference that passes a View and ChatMessage to onMessageLongPressed on the
 * captured page. It returns that method's boolean result, boxed, as the signature's trailing Z
 * shows.
 */
package app.chat4;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatMessage;

public final class MessageLongPressFunction extends FunctionReferenceImpl implements Function2 {
    public MessageLongPressFunction(ChatMsgListPage chatMsgListPage) {
        super(2, chatMsgListPage, ChatMsgListPage.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        View p0 = (View) o;
        ChatMessage p1 = (ChatMessage) o1;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The primitive result is boxed because Function2.invoke returns Object.
        return Boolean.valueOf(((ChatMsgListPage) this.receiver).onMessageLongPressed(p0, p1));
    }
}
