/*
 * Long-press action for image items: forwards the pressed view and the message to onItemLongClick
 * and returns its answer.
 */
package chat.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import pb.chat.ChatMessage;
import kotlin.jvm.functions.Function2;

public final class ImageLongClick extends Lambda implements Function1 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public ImageLongClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(1);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object invoke(Object view) {
        Function2 onItemLongClick = renderer.onItemLongClick;
        // Without a callback the result is null rather than a Boolean; otherwise the callback's
        // value is cast to Boolean.
        Boolean result;
        if (onItemLongClick != null) {
            result = (Boolean) onItemLongClick.invoke(view, message);
        } else {
            result = null;
        }
        return result;
    }
}
