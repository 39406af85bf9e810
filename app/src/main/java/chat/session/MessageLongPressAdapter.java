/*
 * Function reference that forwards a View and a ChatMessage to onMessageLongPressed on the
 * ChatSessionListPage it was built with.
 */
package chat.session;

import android.view.View;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

// Bound reference to ChatSessionPage.onMessageLongPressed.
public final class MessageLongPressAdapter extends FunctionReferenceImpl implements Function2 {

    @Override
    public final Object invoke(Object o, Object o1) {
        View view = (View) o;
        ChatMessage msg = (ChatMessage) o1;
        ChatMsgListPage page = (ChatSessionListPage) this.receiver;
        int i = ChatSessionListPage.ZERO;
        // Unlike the other adapters, it returns the method's boolean result, boxed, instead of
        // Unit. This matches the Z return type in the descriptor below.
        return page.onMessageLongPressed(view, msg);
    }

    public MessageLongPressAdapter(ChatSessionListPage page) {
        super(2, page, ChatSessionListPage.class, "onMessageLongPressed",
                "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z", 0);
    }
}
