/*
 * Deferred action bound to one message that calls the controller's onSendBackClick handler with
 * the controller's Context and that message.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

public final class SendBackAction extends Lambda implements Function0 {
    public final MessageController2 this$0;
    public final ChatMessage $message;

    public SendBackAction(MessageController2 controller, ChatMessage chatMessage) {
        super(0);
        this.this$0 = controller;
        this.$message = chatMessage;
    }

    @Override
    public final Object invoke() {
        MessageController2 controller = this.this$0;
        // The handler is read when the action runs rather than when it is made. If none is set,
        // the action returns Unit and does nothing.
        Function2 function2 = controller.onSendBackClick;
        if (function2 != null) {
            function2.invoke(controller.getContext(), this.$message);
        }
        return Unit.INSTANCE;
    }
}
