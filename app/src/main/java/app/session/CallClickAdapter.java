/*
 * Wraps ChatPage.onCallClick as a two-argument function that ChatPage's factory stores in the
 * controller's onItemClick. It takes the clicked View and the ChatMessage, checks that neither is
 * null, forwards them to the page and returns Unit.
 */
package app.session;

import android.view.View;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CallClickAdapter extends FunctionReferenceImpl implements Function2 {

    public CallClickAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onCallClick", "onCallClick(Landroid/view/View;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View p0 = (View) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The page is the receiver that FunctionReferenceImpl kept from the constructor.
        MessageListFragment page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onCallClick(p0, p1);
        return Unit.INSTANCE;
    }
}
