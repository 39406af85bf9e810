package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat2.ChatRepo;
import app.login.LoginManager;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/** C1/A13: a logout empties the chats, so the home badge's unread total and a chat's lookup no longer show the last user's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatListLogoutTest extends ImServerTestBase {
    @Test
    public void logoutLeavesNoChatsOfTheLastUser() throws Exception {
        im.chat(ChatListFromServerTest.chat(9, 77, "Lin", 100, 2));
        ChatRepo.INSTANCE.getUnreadTotalLiveData().observeForever(total -> { });
        im.connectApp(boot);
        // The host's resume (IMModule.onResume) syncs the chat list.
        ChatRepo.INSTANCE.syncOnResume();
        assertTrue(FormServer.await(() -> Integer.valueOf(2).equals(ChatRepo.INSTANCE.getUnreadTotalLiveData().getValue())));
        assertEquals(9L, ChatRepo.INSTANCE.findChat(77).getChatId());

        LoginManager.INSTANCE.logout("", false);
        FormServer.idleFor(100);

        assertEquals(Integer.valueOf(0), ChatRepo.INSTANCE.getUnreadTotalLiveData().getValue());
        assertNull(ChatRepo.INSTANCE.findChat(77));
    }
}
