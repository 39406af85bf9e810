package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pb.base.HeartBeatResponse;
import pb.base.PackageType;
import pb.chat.Chat;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * C1: a chat whose push never came (the server's heartbeat tells of a chat newer than any listed) joins the messages
 * tab, newest first, once: the heartbeat reloads the chat list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatListHeartbeatSyncTest extends ImServerTestBase {
    @Test
    public void aHeartbeatWithANewerChatBringsItIn() throws Exception {
        im.chat(ChatListFromServerTest.chat(9, 77, "Lin", 100, 0));
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
        ChatListPage page = host.find(ChatListPage.class);
        assertTrue(FormServer.await(() -> page.chatList != null && page.chatList.size() == 1));

        // Mei writes; her chat's push is lost, the next heartbeat carries its time.
        im.chat(ChatListFromServerTest.chat(10, 78, "Mei", 300, 1));
        im.push(PackageType.PT_HeartBeat, HeartBeatResponse.newBuilder().setLastChatTime(300).build());

        assertTrue(FormServer.await(() -> page.chatList.size() == 2));
        List<String> names = new ArrayList<>();
        for (Chat c : page.chatList) names.add(c.getUser().getNickname());
        assertEquals(List.of("Mei", "Lin"), names);
    }
}
