/*
 * Wraps the fragment's onMessageLongPressed(View, ChatMessage) as a two-argument function; invoke
 * casts both arguments and returns that method's boolean result, boxed.
 */
package app.chat.sender;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import pb.chat.ChatMessage;

public final class MessageLongPressRef extends FunctionReferenceImpl implements Function2 {
    public MessageLongPressRef(MessageListFragment messageListFragment) {
        // The name and JVM signature strings identify the target method for reflection and for
        // equality between references.
        super(2, messageListFragment, MessageListFragment.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z", 0);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((MessageListFragment) this.receiver).onMessageLongPressed((View) obj, (ChatMessage) obj2);
    }
}
