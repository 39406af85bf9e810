/*
 * Callback tied to one chat message. When invoked with a view, it hands the message's user and the
 * controller's context to the controller's onUserClick handler, and does nothing when no handler
 * is set.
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

public final class UserProfileClickAction2 extends Lambda implements Function1 {
    public final MessageController2 owner;
    public final ChatMessage message;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // The reference is held as ChatMessageRenderer because onUserClick is reached through that
        // type; the assignment compiles only because MessageController2 is one.
        ChatMessageRenderer owner = this.owner;
        Function2 function2 = owner.onUserClick;
        if (function2 != null) {
            Context context = owner.getContext();
            function2.invoke(context, this.message.getUser());
        }
        return Unit.INSTANCE;
    }

    public UserProfileClickAction2(MessageController2 messageController2, ChatMessage message) {
        super(1);
        this.owner = messageController2;
        this.message = message;
    }
}
