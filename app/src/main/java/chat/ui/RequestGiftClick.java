/*
 * Agree action for gift-request items: hands the request's requestGift content to the renderer's
 * onRequestGiftClick.
 */
package chat.ui;

import kotlin.jvm.internal.Lambda;

import pb.chat.ChatCT_RequestGift;
import pb.chat.ChatMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RequestGiftClick extends Lambda implements Function0 {
    public final ChatMessage message;
    public final ChatMessageRenderer renderer;

    public RequestGiftClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(0);
        this.message = message;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke() {
        // The current user's own requests are ignored, so only a request from another user can be
        // acted on; a missing callback also makes the action a no-op.
        if (!message.getIsMe()) {
            Function1 onRequestGiftClick = renderer.onRequestGiftClick;
            if (onRequestGiftClick != null) {
                ChatCT_RequestGift requestGift = message.getContent().getRequestGift();
                onRequestGiftClick.invoke(requestGift);
            }
        }
        return Unit.INSTANCE;
    }
}
