package app.chat3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.chat2.ChatRepo;
import pb.chat.Chat;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;

/**
 * A chat's view model as its open page holds it: observing the chat for a resumed owner, after the message list's
 * first load of the chat's history; and the text messages the chat tests store (the user is 42).
 */
public final class OpenChatModel {
    private OpenChatModel() {
    }

    public static ChatSessionViewModel observe(Chat chat) {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ChatSessionViewModel vm = new ChatSessionViewModel();
        vm.observeChat(owner, chat);
        // The message list's first load (InitListDataJob).
        ChatRepo.INSTANCE.loadHistory(chat.getChatId(), chat.getUser().getUserId(), true, null);
        return vm;
    }

    public static ChatMessage text(long chatId, long id, long sender, long receiver, String text) {
        return ChatMessage.newBuilder().setChatId(chatId).setMessageId(id).setSenderId(sender).setReceiverId(receiver)
                .setIsMe(sender == 42).setSendTime(1_700_000_000L + id)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText(text))).build();
    }
}
