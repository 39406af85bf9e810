/*
 * Click action bound to one message that forwards the clicked View and that message to the
 * controller's onMessageClick2 handler.
 */
package app.chat4;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

public final class MessageLongClickAction extends Lambda implements Function1 {
    public final MessageController2 this$0;
    public final ChatMessage $message;

    public MessageLongClickAction(MessageController2 controller, ChatMessage chatMessage) {
        super(1);
        this.this$0 = controller;
        this.$message = chatMessage;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        // The handler is read at call time, not at construction, so replacing it on the controller
        // affects existing actions. A null handler means nothing happens.
        Function2 function2 = this.this$0.onMessageClick2;
        if (function2 != null) {
            // A null view throws here instead of reaching the handler.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            function2.invoke(view, this.$message);
        }
        return Unit.INSTANCE;
    }
}
