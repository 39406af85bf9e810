/*
 * Forwards a chat message to the owner view model's answeredMessage only when the message is
 * non-null and belongs to the owner's chat. Messages for other chats are dropped, and null never
 * reaches answeredMessage.
 */
package app.chat3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

import kotlin.Unit;

public final class ChatMessageHandler extends Lambda implements Function1 {
    public final ChatSessionViewModel owner;

    public ChatMessageHandler(ChatSessionViewModel chatSessionViewModel) {
        super(1);
        this.owner = chatSessionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatMessage chatMessage = (ChatMessage) obj;
        boolean z = true;
        if (chatMessage == null || chatMessage.getChatId() != this.owner.chatId) {
            z = false;
        }
        if (z) {
            this.owner.answeredMessage.setValue(chatMessage);
        }
        return Unit.INSTANCE;
    }
}
