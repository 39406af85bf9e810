/*
 * Bound function reference that hands a View and ChatMessage to onCallClick on the captured page.
 * It reaches the method through MessageListFragment, the type the page is assigned to.
 */
package app.chat4;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;

public final class CallClickFunction extends FunctionReferenceImpl implements Function2 {
    public CallClickFunction(ChatMsgListPage chatMsgListPage) {
        super(2, chatMsgListPage, ChatMsgListPage.class, "onCallClick", "onCallClick(Landroid/view/View;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        View p0 = (View) o;
        ChatMessage p1 = (ChatMessage) o1;
        // Wrong argument types fail at the casts above with ClassCastException, and nulls fail at
        // these checks, so the page never sees either.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        MessageListFragment page = (ChatMsgListPage) this.receiver;
        page.onCallClick(p0, p1);
        return Unit.INSTANCE;
    }
}
