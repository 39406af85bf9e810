package im.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import chat.session.ChatSessionPage;
import chat.session.SendTextMessageTest;
import pb.base.PackageType;
import pb.chat.ChatMessage;
import pb.user.UserAuthRequest;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * The IM client after the server drops its socket: it connects again by itself, authorizes again with the saved
 * sid, and a text sent from the open chat then reaches the server and joins the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ImReconnectTest extends ImServerTestBase {
    @Test
    public void afterTheServerDropsTheSocketTheClientReauthorizesAndSendsAgain() throws Exception {
        ChatSessionPage page = im.openChatWithLin(boot);
        assertEquals(1, im.of(PackageType.PT_Auth).size());

        im.drop();

        ClientManager client = ClientManager.getInstance();
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_Auth).size() == 2 && client.isLoggedIn()));
        assertEquals("sid-7", UserAuthRequest.parseFrom(im.of(PackageType.PT_Auth).get(1).data).getSid());
        assertEquals(42, client.getUserId().get());

        SendTextMessageTest.typeAndSend(page, "back again");

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        assertTrue(FormServer.await(() -> page.getViewModel().messages.getValue().size() == 2));
        List<ChatMessage> shown = page.getViewModel().messages.getValue();
        assertEquals("back again", shown.get(1).getContent().getText().getText());
        assertEquals(2, im.messages.get(9L).size());
        assertFalse(im.messages.get(9L).get(1).getMessageId() == 0);
    }

    /**
     * The heartbeat watchdog watches each new connection: one silent for over 92 s is closed and connected again. The
     * app is in front (a resumed page), as the connection guard and the watchdog's 5 s checks take it.
     */
    @Test
    public void afterAReconnectTheWatchdogStillEndsASilentConnection() throws Exception {
        im.connectApp(boot);
        org.robolectric.Robolectric.buildActivity(testsupport.RouterHost.class).setup();
        im.drop();
        ClientManager client = ClientManager.getInstance();
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_Auth).size() == 2 && client.isLoggedIn()));
        im.silence(PackageType.PT_HeartBeat);
        java.lang.reflect.Field field = ClientManager.class.getDeclaredField("heartbeatWatchdog");
        field.setAccessible(true);
        ((app.tcp2.TaskScheduler) field.get(client)).lastActiveTime = System.currentTimeMillis() - 93_000L;

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_Auth).size() == 3 && client.isLoggedIn()));
    }
}
