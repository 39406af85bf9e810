package app.chat3;

import ad.Function1;

import bd.Lambda;

import pb.chat.Chat;

import pc.Unit;

public final class ChatSaveHandler extends Lambda implements Function1 {
    public final ChatSessionViewModel owner;

    public ChatSaveHandler(ChatSessionViewModel chatSessionViewModel) {
        super(1);
        this.owner = chatSessionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Chat chat = (Chat) obj;
        // Stores the value as-is, including null, into the owner's chat holder.
        this.owner.chat.j(chat);
        return Unit.a;
    }
}
