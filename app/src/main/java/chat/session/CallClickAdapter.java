/*
 * Wraps ChatSessionListPage.onCallClick as a Kotlin Function2, so the message builder can store it
 * and call it with a view and a message.
 */
package chat.session;

import android.view.View;

import chatpage.BaseChatPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Bound reference to ChatSessionPage.onCallClick.
public final class CallClickAdapter extends FunctionReferenceImpl implements Function2 {

    @Override
    public final Object invoke(Object o, Object o1) {
        // The arguments must be a View and a ChatMessage, in that order. Any other type throws
        // ClassCastException before the page is reached.
        View view = (View) o;
        ChatMessage msg = (ChatMessage) o1;
        BaseChatPage page = (ChatSessionListPage) this.receiver;
        int i = ChatSessionListPage.ZERO;
        page.onCallClick(view, msg);
        // Returns Unit.INSTANCE because the target method returns void.
        return Unit.INSTANCE;
    }

    public CallClickAdapter(ChatSessionListPage page) {
        super(2, page, ChatSessionListPage.class, "onCallClick",
                "onCallClick(Landroid/view/View;Lpb/chat/ChatMessage;)V", 0);
    }
}
