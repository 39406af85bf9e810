/*
 * Callback tied to one chat message. When invoked with a view, it passes that message and the
 * controller's context to the controller's onExchangeLocationResponseClick handler.
 */
package app.chat4;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import pb.chat.ChatMessage;
import kotlin.Unit;

public final class MessageMenuAction extends Lambda implements Function1 {
    public final MessageController2 owner;
    public final ChatMessage message;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) (Object) obj;
        MessageController2 owner = this.owner;
        // The handler is read on each call, not at construction, so a handler set later is used;
        // when it is null nothing happens.
        Function2 function2 = owner.onExchangeLocationResponseClick;
        if (function2 != null) {
            function2.invoke(owner.getContext(), this.message);
        }
        return Unit.INSTANCE;
    }

    public MessageMenuAction(MessageController2 controller, ChatMessage message) {
        super(1);
        this.owner = controller;
        this.message = message;
    }
}
