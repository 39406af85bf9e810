/*
 * Tap action bound to one message that passes the tapped View and the message to the controller's
 * onMessageClick2 handler, then returns Unit.
 */
package app.chat4;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

public final class MessageTapAction extends Lambda implements Function1 {
    public final MessageController2 this$0;
    public final ChatMessage $message;

    public MessageTapAction(MessageController2 controller, ChatMessage chatMessage) {
        super(1);
        this.this$0 = controller;
        this.$message = chatMessage;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        // The handler is looked up on each tap, so one installed after this action was built is
        // still used. When it is null the tap is ignored.
        Function2 function2 = this.this$0.onMessageClick2;
        if (function2 != null) {
            // The view must be non-null, otherwise this check throws before the handler runs.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            function2.invoke(view, this.$message);
        }
        return Unit.INSTANCE;
    }
}
