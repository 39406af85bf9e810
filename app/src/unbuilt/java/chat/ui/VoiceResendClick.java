package chat.ui;

import bd.l_2;

import pb.chat.ChatMessage;

import pc.m_2;

/**
 * Tap on a voice item: hands the whole message to onResendClick, read per tap; a null handler does
 * nothing.
 */
public final class VoiceResendClick extends l_2 implements ad.a_2 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public VoiceResendClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(0);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object C() {
        ad.l_2 onResendClick = renderer.onResendClick;
        if (onResendClick != null) {
            onResendClick.m(message);
        }
        return m_2.a;
    }
}
