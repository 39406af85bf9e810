/*
 * Click action bound to one message that calls the controller's onUserClick handler with the
 * controller's Context and the message's sender.
 */
package app.chat4;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import chat.ui.ChatMessageRenderer;
import pb.chat.ChatMessage;

public final class UserDetailClickAction extends Lambda implements Function1 {
    public final MessageController2 this$0;
    public final ChatMessage $message;

    public UserDetailClickAction(MessageController2 controller, ChatMessage chatMessage) {
        super(1);
        this.this$0 = controller;
        this.$message = chatMessage;
    }

    @Override
    public final Object invoke(Object it) {
        ChatMessageRenderer renderer = this.this$0;
        // The handler is taken from the controller when the click happens. A null handler leaves
        // the click with no effect.
        Function2 user = renderer.onUserClick;
        if (user != null) {
            Context context = renderer.getContext();
            // The click argument is ignored; only the captured message decides which user is
            // passed.
            user.invoke(context, this.$message.getUser());
        }
        return Unit.INSTANCE;
    }
}
