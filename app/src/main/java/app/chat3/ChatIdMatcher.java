/*
 * Sets the owner view model's loading value to true when the received id equals its chatId. A null
 * id or any other id leaves loading untouched, and loading is never set to false here.
 */
package app.chat3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ChatIdMatcher extends Lambda implements Function1 {
    public final ChatSessionViewModel owner;

    public ChatIdMatcher(ChatSessionViewModel chatSessionViewModel) {
        super(1);
        this.owner = chatSessionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        boolean z = false;
        if (l == null || l.longValue() != this.owner.chatId) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            this.owner.loading.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
