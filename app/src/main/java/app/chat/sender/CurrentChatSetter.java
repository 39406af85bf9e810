/*
 * Callback that takes a chat and stores it as the fragment's current chat, ignoring null so the
 * earlier value is kept.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pb.chat.Chat;

import kotlin.Unit;

public final class CurrentChatSetter extends Lambda<Unit> implements Function1<Chat, Unit> {
    public final MessageListFragment fragment;

    public CurrentChatSetter(MessageListFragment messageListFragment) {
        // The arity passed to Lambda is 1, matching the single Chat argument of invoke.
        super(1);
        this.fragment = messageListFragment;
    }

    @Override
    public final Unit invoke(Chat chat) {
        setCurrentChat(chat);
        return Unit.INSTANCE;
    }

    public final void setCurrentChat(Chat it) {
        if (it != null) {
            this.fragment.chat = it;
        }
    }
}
