/*
 * Bound function reference that forwards a (View, ChatMessage) call to
 * MessageListFragment.onCallClick on the captured fragment and returns Unit.
 */
package app.chat.sender;

import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatMessage;

import kotlin.Unit;

public final class CallClickHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        View p = (View) p1;
        ChatMessage message = (ChatMessage) p2;

        // Wrong argument types fail earlier, at the casts, with ClassCastException. A null fails
        // here, with a message naming p0 or p1.
        Intrinsics.checkNotNullParameter(p, "p0");
        Intrinsics.checkNotNullParameter(message, "p1");
        ((MessageListFragment) receiver).onCallClick(p, message);
        return Unit.INSTANCE;
    }

    public CallClickHandler(MessageListFragment receiver) {
        super(2, receiver, MessageListFragment.class, "onCallClick", "onCallClick(Landroid/view/View;Lpb/chat/ChatMessage;)V", 0);
    }
}
