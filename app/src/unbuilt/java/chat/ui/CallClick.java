package chat.ui;

import ad.p_2;

import bd.l_2;

import pb.chat.ChatMessage;

import pc.m_2;

/**
 * Tap on a call item: passes the clicked view and message to onItemClick when set, and drops its
 * result.
 */
public final class CallClick extends l_2 implements ad.l_2 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public CallClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(1);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object m(Object view) {
        p_2 onItemClick = renderer.onItemClick;
        if (onItemClick != null) {
            onItemClick.z(view, message);
        }
        return m_2.a;
    }
}
