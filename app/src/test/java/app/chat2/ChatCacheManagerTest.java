/*
 * Exercises ChatCacheManager directly, without Robolectric. One test checks the order of
 * sortedChats after full updates and single replacements, and the other checks the per-chat
 * message pool. chat builds a minimal Chat with an id, a last message time and a pinned flag, and
 * ids maps a list to its chat ids for order checks.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import pb.chat.Chat;
import pb.chat.ChatMessage;

/** The chat list's cache: the order the list shows and the message pool the session pages read. */
public class ChatCacheManagerTest {
    private static Chat chat(long id, long lastTime, boolean top) {
        return Chat.newBuilder().setChatId(id).setLastMessageTime(lastTime).setIsTop(top).build();
    }

    private static List<Long> ids(List<?> chats) {
        List<Long> ids = new ArrayList<>();
        for (Object c : chats) ids.add(((Chat) c).getChatId());
        return ids;
    }

    @Test
    public void pinnedChatsComeFirstAndEachGroupIsNewestFirst() {
        ChatCacheManager cache = new ChatCacheManager();
        cache.updateChatList(Arrays.asList(chat(1, 100, false), chat(2, 300, false), chat(3, 50, true), chat(4, 200, true)));
        // Pinned chats 4 (time 200) and 3 (time 50) come before unpinned chats 2 (time 300) and 1
        // (time 100), and each group runs from the latest time down.
        assertEquals(Arrays.asList(4L, 3L, 2L, 1L), ids(cache.sortedChats));

        // An empty update keeps the list; an update of a known chat re-sorts it.
        cache.updateChatList(Collections.emptyList());
        assertEquals(4, cache.sortedChats.size());
        // At 400, chat 1 moves ahead of chat 2 at 300 but stays below both pinned chats.
        assertTrue(cache.replaceChat(chat(1, 400, false)));
        assertEquals(Arrays.asList(4L, 3L, 1L, 2L), ids(cache.sortedChats));

        // An unknown chat is not added by replaceChat.
        assertFalse(cache.replaceChat(chat(9, 999, true)));
        assertEquals(4, cache.sortedChats.size());
    }

    @Test
    public void messagePoolKeepsOneMessagePerIdAndReportsTheHighestId() {
        ChatCacheManager cache = new ChatCacheManager();
        // A chat with no messages reports 0 as its last id.
        assertEquals(0L, cache.getLastMessageId(7));
        ChatMessage m5 = ChatMessage.newBuilder().setMessageId(5).build();
        ChatMessage m3 = ChatMessage.newBuilder().setMessageId(3).build();
        // The duplicate m5 is kept once, and message 9, put with a null chat, must not reach chat
        // 7, so chat 7 ends with last id 5, two messages, and 3 first in ascending order.
        cache.putMessages(Arrays.asList(m5, m3, m5), 7L);
        cache.putMessages(Arrays.asList(ChatMessage.newBuilder().setMessageId(9).build()), null);
        assertEquals(5L, cache.getLastMessageId(7));
        assertEquals(2, cache.getSortedMessages(7).size());
        assertEquals(3L, cache.getSortedMessages(7).get(0).getMessageId());
    }
}
