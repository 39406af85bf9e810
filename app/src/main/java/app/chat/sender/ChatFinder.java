/*
 * Finds, in a list of chats, the first one whose id equals the owning fragment's chatId, and
 * exposes the search as an androidx Function that takes the list and returns that chat.
 */
package app.chat.sender;

import java.util.Iterator;
import java.util.List;

import pb.chat.Chat;

public final class ChatFinder<I, O> implements androidx.arch.core.util.Function {
    public final MessageListFragment fragment;

    public ChatFinder(MessageListFragment messageListFragment) {
        this.fragment = messageListFragment;
    }

    // Returns the chat whose id matches the fragment's chat id, or null.
    @Override
    public final Object apply(Object obj) {
        Chat chat;
        MessageListFragment owner = this.fragment;
        Iterator it = ((List) obj).iterator();
        while (true) {
            if (it.hasNext()) {
                chat = (Chat) it.next();
                // The loop stops at the first match in list order, so later chats with the same id
                // are never reached.
                if (chat.getChatId() == owner.chatId) {
                    break;
                }
            } else {
                chat = null;
                break;
            }
        }
        return chat;
    }
}
