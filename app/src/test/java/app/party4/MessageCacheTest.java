/*
 * Fills one cache for rooms 100 and 200 and once with no room, then reads the rooms back,
 * expecting a list per room in ascending id order where a repeated id keeps the later copy.
 */
package app.party4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import pb.chat.ChatMessage;

/** The party room's message cache: per room, one message per id, shown in ascending id order. */
public class MessageCacheTest {
    private static ChatMessage msg(long id, String text) {
        return ChatMessage.newBuilder().setMessageId(id).setSource(text).build();
    }

    @Test
    public void roomsKeepTheirOwnMessagesInIdOrderAndALaterCopyReplacesTheEarlier() {
        MessageCache cache = new MessageCache();
        // Ids arrive as 8, 2, 8, so room 100 must end with 2 then 8, and that 8 carries the later
        // text b2.
        cache.cacheMessages(Arrays.asList(msg(8, "b"), msg(2, "a"), msg(8, "b2")), 100L);
        cache.cacheMessages(Arrays.asList(msg(1, "other room")), 200L);
        cache.cacheMessages(Arrays.asList(msg(5, "no room")), null);

        List<ChatMessage> room = cache.getMessages(100L);
        assertEquals(2, room.size());
        assertEquals(2L, room.get(0).getMessageId());
        assertEquals("b2", room.get(1).getSource());
        assertEquals(1, cache.getMessages(200L).size());
        // A room that was never filled gives an empty list, not null.
        assertTrue(cache.getMessages(300L).isEmpty());
    }
}
