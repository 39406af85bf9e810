package chat.ui;

import ad.p_2;

import bd.l_2;

import pb.chat.ChatMessage;

/**
 * Long press on image items: returns onItemLongClick's result for the view and message, or null
 * when no handler is set.
 */
public final class ImageLongClick extends l_2 implements ad.l_2 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public ImageLongClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(1);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object m(Object view) {
        p_2 onItemLongClick = renderer.onItemLongClick;
        Boolean result;
        if (onItemLongClick != null) {
            result = (Boolean) onItemLongClick.z(view, message);
        } else {
            result = null;
        }
        return result;
    }
}
