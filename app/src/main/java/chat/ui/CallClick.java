/*
 * Message-body click action for call items: passes the clicked view and the call message to the
 * renderer's onItemClick callback, if one is set at click time.
 */
package chat.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import pb.chat.ChatMessage;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CallClick extends Lambda implements Function1 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public CallClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(1);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object invoke(Object view) {
        Function2 onItemClick = renderer.onItemClick;
        if (onItemClick != null) {
            // Unlike the avatar actions, the view argument is forwarded rather than ignored.
            onItemClick.invoke(view, message);
        }
        return Unit.INSTANCE;
    }
}
