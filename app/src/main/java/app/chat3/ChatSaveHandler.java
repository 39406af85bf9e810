/*
 * Writes every received chat straight into the owner view model's chat value, null included, with
 * no filtering by id, so observers of that field see each value passed in.
 */
package app.chat3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pb.chat.Chat;

import kotlin.Unit;

public final class ChatSaveHandler extends Lambda implements Function1 {
    public final ChatSessionViewModel owner;

    public ChatSaveHandler(ChatSessionViewModel chatSessionViewModel) {
        super(1);
        this.owner = chatSessionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Chat chat = (Chat) obj;
        this.owner.chat.setValue(chat);
        return Unit.INSTANCE;
    }
}
