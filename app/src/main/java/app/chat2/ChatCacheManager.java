/*
 * Keeps an in-memory cache of chats and their messages. Chats sit in chatPool by chat id, and each
 * chat write rebuilds sortedChats under the chatPool lock, so sortedChats is a snapshot that is
 * replaced whole rather than edited. Messages sit in one map per chat, keyed by message id, inside
 * a lazily built outer map whose own monitor guards creating a chat's map. Message reads return
 * new lists in ascending message id order.
 */
package app.chat2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import pb.chat.Chat;
import pb.chat.ChatMessage;

public final class ChatCacheManager {
    /**
     * Kotlin's default lazy is synchronized, so all callers share one outer map built by
     * MapFactory.
     */
    private final Lazy messagePools = LazyKt.lazy(MapFactory.INSTANCE);

    public ConcurrentHashMap<Long, ConcurrentHashMap<Long, ChatMessage>> getMessagePools() {
        return (ConcurrentHashMap) messagePools.getValue();
    }

    public ArrayList<Chat> sortedChats = new ArrayList<>();
    public final ConcurrentHashMap<Long, Chat> chatPool = new ConcurrentHashMap<>();

    /**
     * Returns a new list, e.g. message ids 3, 1, 2 give 1, 2, 3, and later writes to the map don't
     * change it.
     */
    public static List sortByMessageId(ConcurrentHashMap map) {
        Collection<ChatMessage> values = map.values();
        return CollectionsKt.sortedWith(values, (Comparator) (new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((ChatMessage) a).getMessageId(), ((ChatMessage) b).getMessageId());
            }
        }));
    }

    public final List<ChatMessage> getSortedMessages(long chatId) {
        return sortByMessageId(getMessagePool(chatId));
    }

    /**
     * Lookup and insert share one lock so two threads can't install separate pools for one chat
     * and lose the writes made to the discarded one; callers never get null.
     */
    public final ConcurrentHashMap<Long, ChatMessage> getMessagePool(long chatId) {
        ConcurrentHashMap<Long, ChatMessage> messagePool;
        synchronized (getMessagePools()) {
            messagePool = getMessagePools().get(chatId);
            if (messagePool == null) {
                messagePool = new ConcurrentHashMap<>();
                getMessagePools().put(chatId, messagePool);
            }
        }
        return messagePool;
    }

    /**
     * Top chats come first, then the rest, and each group is ordered newest last message time
     * first, e.g. times 5 and 9 give 9, 5.
     */
    public final ArrayList<Chat> sortChats() {
        synchronized (chatPool) {
            Collection<Chat> values = chatPool.values();
            ArrayList topChats = new ArrayList();
            ArrayList otherChats = new ArrayList();

            for (Chat chat : values) {
                if (chat.getIsTop()) {
                    topChats.add(chat);
                } else {
                    otherChats.add(chat);
                }
            }

            ArrayList result = new ArrayList();
            result.addAll((Collection) CollectionsKt.sortedWith(topChats, new TopChatComparator()));
            result.addAll((Collection) CollectionsKt.sortedWith(otherChats, new ChatComparator()));
            return result;
        }
    }

    /**
     * Put and re-sort share the lock, so sortedChats holds this chat when the method returns; the
     * inner lock re-enters the same monitor.
     */
    public final void putChat(Chat chat) {
        synchronized (chatPool) {
            synchronized (chatPool) {
                chatPool.put(chat.getChatId(), chat);
            }

            sortedChats = sortChats();
        }
    }

    /**
     * A null or empty list only logs; otherwise a repeated chat id keeps the later chat, and
     * sorting runs once at the end.
     */
    public final void updateChatList(List<Chat> chats) {
        synchronized (chatPool) {
            String message = "ChatCacheManager updateChatList size=" + (chats != null ? chats.size() : 0);
            System.out.println(message);
            if ((chats == null || chats.isEmpty()) == false) {
                Iterator iterator = chats.iterator();

                while (iterator.hasNext()) {
                    Chat chat = (Chat) iterator.next();
                    chatPool.put(chat.getChatId(), chat);
                }

                sortedChats = sortChats();
            }
        }
    }

    /**
     * Unknown ids return false and are not added; the check and the put share the chatPool lock.
     */
    public final boolean replaceChat(Chat chat) {
        synchronized (chatPool) {
            if (!chatPool.containsKey(chat.getChatId())) {
                return false;
            }

            putChat(chat);
        }

        return true;
    }

    /**
     * Does nothing when chatId or messages is null; a message whose id is already cached replaces
     * the old one.
     */
    public final void putMessages(List messages, Long chatId) {
        if (chatId != null) {
            if (messages == null) {
                return;
            }

            ConcurrentHashMap<Long, ChatMessage> messagePool = getMessagePool(chatId);
            Iterator iterator = ((Iterable) messages).iterator();

            while (iterator.hasNext()) {
                ChatMessage chatMessage = (ChatMessage) iterator.next();
                messagePool.put(chatMessage.getMessageId(), chatMessage);
            }

            synchronized (getMessagePools()) {
                getMessagePools().put(chatId, messagePool);
            }
        }

    }

    /**
     * Messages sent but not yet answered by the server, by chat id then message id. Cleared with
     * the rest of the cache when the app's last activity goes (IMModule.onPreDestroy).
     */
    public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, ChatMessage>> pendingMessages = new ConcurrentHashMap<>();

    /** The cached chats by chat id. */
    public final ConcurrentHashMap<Long, Chat> getChats() {
        return chatPool;
    }

    /** The cached messages of every chat, by chat id then message id. */
    public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, ChatMessage>> getMessages() {
        return getMessagePools();
    }

    /** The chat's cached messages by message id (same as getSortedMessages). */
    public final List<ChatMessage> getMessages(long chatId) {
        return getSortedMessages(chatId);
    }

    /** Merges a loaded page of messages into the chat's pool (same as putMessages). */
    public final void addMessages(List messages, Long chatId) {
        putMessages(messages, chatId);
    }

    /**
     * Gives the largest cached id, e.g. 9 for ids 4 and 9, or 0 if there are none; it also creates
     * an empty pool for a chat not seen before.
     */
    public final long getLastMessageId(long chatId) {
        ChatMessage lastMessage = (ChatMessage) CollectionsKt.lastOrNull(getSortedMessages(chatId));
        return lastMessage != null ? lastMessage.getMessageId() : 0L;
    }

}
