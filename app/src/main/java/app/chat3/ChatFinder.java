/*
 * Maps a list of chats to the first one, in list order, whose chatId equals the owner view model's
 * chatId. It returns null when the list is null or empty, or when no chat matches.
 */
package app.chat3;

import java.util.Iterator;

import java.util.List;

import pb.chat.Chat;

public final class ChatFinder<I, O> implements androidx.arch.core.util.Function {
    public final ChatSessionViewModel owner;

    public ChatFinder(ChatSessionViewModel chatSessionViewModel) {
        this.owner = chatSessionViewModel;
    }

    @Override
    public final Object apply(Object input) {
        List<? extends Chat> list = (List) input;
        Object obj;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                // Compares primitive longs by value; once a match is found the loop stops, so
                // later chats with the same id are never returned.
                if (((Chat) obj).getChatId() == this.owner.chatId) {
                    break;
                }
            }
            Chat chat = (Chat) obj;
            if (chat != null) {
                return chat;
            }
        }
        return null;
    }
}
