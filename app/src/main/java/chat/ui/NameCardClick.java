/*
 * Card tap action for name-card items: passes the message sender's UserInfo to the renderer's
 * onUserInfoClick.
 */
package chat.ui;

import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;
import pb.user.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NameCardClick extends Lambda implements Function0 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public NameCardClick(ChatMessage message, ChatMessageRenderer renderer) {
        // Arity 0: the model invokes it without the tapped view.
        super(0);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        Function1 onUserInfoClick = renderer.onUserInfoClick;
        if (onUserInfoClick != null) {
            // The sender is passed, not the user shown on the card, and unlike the avatar actions
            // no null check runs on it first.
            UserInfo user = message.getUser();
            onUserInfoClick.invoke(user);
        }
        return Unit.INSTANCE;
    }
}
