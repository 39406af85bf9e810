/*
 * Works directly on the ChatRepo singleton and its cache, with no screen. It seeds three chats,
 * one of them hidden, then reads the unread total, removes a chat and checks the remaining order
 * and total. Unread counts only visible chats: chats 1 and 2 give 3 + 2 = 5, while hidden chat 3's
 * 5 is left out. After chat 2 is removed the total is 3. The hidden chat stays in the list,
 * ordered by last message time.
 */
package app.chat;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.chat2.ChatRepo;
import app.ui3.AppApplication;
import pb.chat.Chat;

/** Chat list (C1/C4): the cached list's unread badge, and deleting a chat from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChatListDeleteTest {
    /**
     * Builds a Chat with only the fields the list and unread total depend on.
     */
    private static Chat chat(long id, long lastTime, long unread, boolean hide) {
        return Chat.newBuilder().setChatId(id).setLastMessageTime(lastTime).setUnreadTotal(unread).setIsHide(hide).build();
    }

    @Test
    public void deletingAChatTakesItAndItsUnreadOutOfTheList() {
        ChatRepo repo = ChatRepo.INSTANCE;
        ChatRepo.cache.updateChatList(Arrays.asList(chat(1, 100, 3, false), chat(2, 300, 2, false), chat(3, 200, 5, true)));
        // An observer keeps the total LiveData active while the test reads its value.
        repo.getUnreadTotalLiveData().observeForever(v -> { });
        ChatRepo.notifyChatListChanged();
        // Idling the main looper lets the posted list and total updates land before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(5), repo.getUnreadTotalLiveData().getValue());

        repo.removeChat(2);
        ShadowLooper.idleMainLooper();

        List<Long> ids = new ArrayList<>();
        for (Chat c : repo.getChatListLiveData().getValue()) ids.add(c.getChatId());
        // Chat 3 (time 200) comes before chat 1 (time 100), so the list is newest first.
        assertEquals(Arrays.asList(3L, 1L), ids);
        assertEquals(Integer.valueOf(3), repo.getUnreadTotalLiveData().getValue());
    }
}
