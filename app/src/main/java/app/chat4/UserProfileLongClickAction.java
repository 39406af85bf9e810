/*
 * Callback tied to one chat message. When invoked with a view, it passes the message's user and
 * the controller's context to the controller's onUserClick handler, the same handler the tap
 * callback in this package calls.
 */
package app.chat4;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import chat.ui.ChatMessageRenderer;
import pb.chat.ChatMessage;
import kotlin.Unit;

public final class UserProfileLongClickAction extends Lambda implements Function1 {
    public final MessageController2 owner;
    public final ChatMessage message;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) (Object) obj;
        ChatMessageRenderer owner = this.owner;
        // The handler is looked up on each call; when it is null the invocation returns Unit
        // without effect.
        Function2 function2 = owner.onUserClick;
        if (function2 != null) {
            Context context = owner.getContext();
            function2.invoke(context, this.message.getUser());
        }
        return Unit.INSTANCE;
    }

    public UserProfileLongClickAction(MessageController2 messageController2, ChatMessage message) {
        super(1);
        this.owner = messageController2;
        this.message = message;
    }
}
