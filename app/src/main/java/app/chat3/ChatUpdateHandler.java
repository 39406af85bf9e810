/*
 * For a non-null chat, starts observing its session, applies it to the owner fragment, then stores
 * it as the current session. observeLoadingState runs in every case, even for null.
 */
package app.chat3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pb.chat.Chat;

import kotlin.Unit;

public final class ChatUpdateHandler extends Lambda implements Function1 {
    public final BaseChatFragment owner;

    public ChatUpdateHandler(BaseChatFragment baseChatFragment) {
        super(1);
        this.owner = baseChatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Chat chat = (Chat) obj;
        if (chat != null) {
            this.owner.observeSession(chat);
            this.owner.applyChat(chat);
            // Stored last, so session still holds the previous chat during both calls above.
            this.owner.session = chat;
        }
        this.owner.observeLoadingState();
        return Unit.INSTANCE;
    }
}
