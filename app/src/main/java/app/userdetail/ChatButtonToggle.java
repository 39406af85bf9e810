/*
 * Function1 that takes a Boolean and shows exactly one of two buttons, keeping each button's
 * enabled state in step with its visibility.
 */
package app.userdetail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatButtonToggle extends Lambda implements Function1 {
    public final View chatButton;
    public final View secondaryButton;

    public ChatButtonToggle(View chatButton, View secondaryButton) {
        super(1);
        this.chatButton = chatButton;
        this.secondaryButton = secondaryButton;
    }

    // Shows the chat button when chatting is allowed, the secondary button otherwise.
    @Override
    public final Object invoke(Object value) {
        // A null value fails when it is unboxed. Either view may be null and is then skipped.
        // Visibility 0 is VISIBLE and 8 is GONE.
        Boolean canStartChat = (Boolean) value;
        View chatButton = this.chatButton;
        if (chatButton != null) {
            chatButton.setVisibility(canStartChat.booleanValue() ? 0 : 8);
            chatButton.setEnabled(canStartChat);
        }

        View secondaryButton = this.secondaryButton;
        if (secondaryButton != null) {
            secondaryButton.setVisibility(canStartChat.booleanValue() ? 8 : 0);
            secondaryButton.setEnabled(!canStartChat);
        }

        return Unit.INSTANCE;
    }
}
