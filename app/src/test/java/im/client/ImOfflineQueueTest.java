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
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * A text sent while the IM client is connected again but not yet authorized waits in its offline queue: nothing goes
 * out before the server accepts the auth, then the queued text is sent, acked and joins the open chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ImOfflineQueueTest extends ImServerTestBase {
    @Test
    public void aTextSentBeforeReauthorizationWaitsAndGoesOutAfterIt() throws Exception {
        ChatSessionPage page = im.openChatWithLin(boot);
        assertEquals(1, im.of(PackageType.PT_Auth).size());

        im.silence(PackageType.PT_Auth);
        im.drop();

        ClientManager client = ClientManager.getInstance();
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_Auth).size() == 2 && client.isConnected()));
        assertFalse(client.isLoggedIn());

        SendTextMessageTest.typeAndSend(page, "sent while away");

        FormServer.idleFor(1500);
        assertEquals(0, im.of(PackageType.PT_ChatMessageSend).size());
        assertEquals(1, page.getViewModel().messages.getValue().size());

        im.release(PackageType.PT_Auth);

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        assertTrue(FormServer.await(() -> page.getViewModel().messages.getValue().size() == 2));
        assertTrue(client.isLoggedIn());
        List<ChatMessage> shown = page.getViewModel().messages.getValue();
        assertEquals("sent while away", shown.get(1).getContent().getText().getText());
        assertEquals(2, im.messages.get(9L).size());
    }
}
