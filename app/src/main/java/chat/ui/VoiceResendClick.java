package chat.ui;

import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Bubble tap action for voice items: sends the whole message to the renderer's onResendClick if
 * one is set when tapped.
 */
public final class VoiceResendClick extends Lambda implements Function0 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public VoiceResendClick(ChatMessage message, ChatMessageRenderer renderer) {
        // Arity 0, so the tapped view is not passed on.
        super(0);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        Function1 onResendClick = renderer.onResendClick;
        if (onResendClick != null) {
            onResendClick.invoke(message);
        }
        return Unit.INSTANCE;
    }
}
