package chat.ui;

import ad.p_2;

import android.content.Context;

import bd.l_2;

import kotlinx.coroutines.internal.m_2;

import pb.chat.ChatMessage;

/**
 * Avatar tap on voice items. onUserClick and the context are read from the renderer per tap; a
 * null onUserClick does nothing.
 */
public final class VoiceAvatarClick extends l_2 implements ad.l_2 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public VoiceAvatarClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(1);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object m(Object view) {
        p_2 onUserClick = renderer.onUserClick;
        if (onUserClick != null) {
            Context context = renderer.getContext();
            m_2.b(message, "message.user", onUserClick, context);
        }
        return pc.m_2.a;
    }
}
