/*
 * Click action that routes a captured chat message to one of the controller's exchange handlers by
 * message type. CMT_ExchangeWexin goes to onExchangeWeixinClick and CMT_ExchangeWexinGuide to
 * onExchangeLocationClick. Both receive the controller's Context. Handlers are read when the click
 * happens, so ones set after creation still apply. A null handler, or any other type, does
 * nothing.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;

public final class ExchangeWexinClickAction extends Lambda implements Function1 {
    public final ChatMessage $message;
    public final MessageController2 this$0;

    public ExchangeWexinClickAction(MessageController2 controller, ChatMessage chatMessage) {
        super(1);
        this.$message = chatMessage;
        this.this$0 = controller;
    }

    @Override
    public final Object invoke(Object it) {
        ChatMessage message = this.$message;
        MessageController2 controller = this.this$0;
        // Both checks compare the same type value, so at most one handler runs per click.
        if (message.getType() == ChatMessageType.CMT_ExchangeWexin) {
            Function2 exchangeClick = controller.onExchangeWeixinClick;
            if (exchangeClick != null) {
                exchangeClick.invoke(controller.getContext(), message);
            }
        }
        if (message.getType() == ChatMessageType.CMT_ExchangeWexinGuide) {
            Function2 guideClick = controller.onExchangeLocationClick;
            if (guideClick != null) {
                guideClick.invoke(controller.getContext(), message);
            }
        }
        return Unit.INSTANCE;
    }
}
