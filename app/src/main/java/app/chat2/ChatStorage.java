/*
 * Stores chat messages in MMKV and prunes stale chats and messages. Each user and chat get an MMKV
 * instance named userId_chatId, where MESSAGE_IDS_<chatId> holds a comma-separated id list and
 * each message's protobuf bytes sit under message_<chatId>_<id>. For user 7, chat 42 and ids 1,2
 * that is instance 7_42 with keys message_42_1 and message_42_2. loadMessages reads under the read
 * lock of storeLock; the two remove helpers take no lock themselves.
 */
package app.chat2;

import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import pb.chat.ChatMessage;

import app.storage.MmkvStore;

public final class ChatStorage {
    public static final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock();

    /** The same lock, under the name IMModule reads it. */
    public static final ReentrantReadWriteLock lock = storeLock;

    public static List<ChatMessage> loadMessages(long userId, long chatId) {
        ReentrantReadWriteLock.ReadLock readLock = storeLock.readLock();
        readLock.lock();
        try {
            Log.d("NET/IM", "get chat message list in storage chatId=" + chatId);
            MMKV mmkv = MmkvStore.getInstance(userId + "_" + chatId);
            String messageIdListStringRaw = mmkv.getString("MESSAGE_IDS_" + chatId, null);
            // A missing or empty id list gives an empty list; otherwise the results follow the
            // stored id order.
            if (!(messageIdListStringRaw == null || messageIdListStringRaw.length() == 0)) {
                // Messages that cannot be read are dropped from the result
                return CollectionsKt.filterNotNull(CollectionsKt.map(StringsKt.split(messageIdListStringRaw, new String[]{","}, false, 0), (id) -> {
                    try {
                        return ChatMessage.parseFrom(mmkv.getBytes("message_" + chatId + "_" + id, null));
                    } catch (Exception e) {
                        Log.d("NET/IM", "read chat message " + id + " from storage failed:" + e.getLocalizedMessage());
                        return null;
                    }
                }));
            }
            return CollectionsKt.emptyList();
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Removes the chat_<id> entry of each id in CHAT_IDS that is not in fetchedChatIds, and leaves
     * CHAT_IDS itself as it is. Every piece must parse as a long, and the list must hold Long
     * values for contains to match.
     */
    public static void removeStaleChats(MMKV mmkv, ArrayList fetchedChatIds) {
        String chatIdListStringRaw = mmkv.getString("CHAT_IDS", null);
        if (!(chatIdListStringRaw == null || chatIdListStringRaw.length() == 0)) {
            Iterator iterator = StringsKt.split(chatIdListStringRaw, new String[]{","}, false, 0).iterator();
            while (iterator.hasNext()) {
                String chatIdString = (String) iterator.next();
                if (!fetchedChatIds.contains(Long.parseLong(chatIdString))) {
                    Log.d("NET/IM", "remove chat " + chatIdString);
                    mmkv.removeValueForKey("chat_" + chatIdString);
                }
            }
        }
    }

    /**
     * Removes each message entry whose id is missing from newestMessageIds; MESSAGE_IDS is left
     * for the caller to rewrite.
     */
    public static void removeStaleMessages(MMKV mmkv, long chatId, ArrayList newestMessageIds) {
        String messageIdListStringRaw = mmkv.getString("MESSAGE_IDS_" + chatId, null);
        if (!(messageIdListStringRaw == null || messageIdListStringRaw.length() == 0)) {
            Iterator iterator = StringsKt.split(messageIdListStringRaw, new String[]{","}, false, 0).iterator();
            while (iterator.hasNext()) {
                String messageIdString = (String) iterator.next();
                if (!newestMessageIds.contains(Long.parseLong(messageIdString))) {
                    Log.d("NET/IM", "remove chat message " + messageIdString);
                    mmkv.removeValueForKey("message_" + chatId + "_" + messageIdString);
                }
            }
        }
    }
}
