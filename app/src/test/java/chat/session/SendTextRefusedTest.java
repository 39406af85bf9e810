/*
 * Opens the chat with Lin, which already holds one "hello", makes the IM server refuse the next
 * send with code 60020 and a reason, then types and sends a text. The reason must appear as a
 * toast, and neither the page's list nor the server's store may gain the message.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pb.base.PackageType;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageSendRequest;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/** D2's refusal: a text the IM server refuses shows the server's reason, and the chat shows only what it had. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class SendTextRefusedTest extends ImServerTestBase {
    @Test
    public void aRefusedTextShowsTheReasonAndIsNotAdded() throws Exception {
        ChatSessionPage page = im.openChatWithLin(boot);
        // The refusal is set before typing, so the first PT_ChatMessageSend meets it.
        im.refuse(PackageType.PT_ChatMessageSend, 60020, "Lin only takes messages from friends");

        SendTextMessageTest.typeAndSend(page, "see you at eight");

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        ChatMessage sent = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals("see you at eight", sent.getContent().getText().getText());
        assertTrue(FormServer.await(() -> "Lin only takes messages from friends".equals(FormServer.toast())));
        // Idling 500 ms lets any late reload or resend land before the counts are read.
        FormServer.idleFor(500);
        List<ChatMessage> shown = page.getViewModel().messages.getValue();
        assertEquals(1, shown.size());
        assertEquals("hello", shown.get(0).getContent().getText().getText());
        assertEquals(1, im.messages.get(9L).size());
        // Still one send, so the refused text was not sent again.
        assertEquals(1, im.of(PackageType.PT_ChatMessageSend).size());
    }
}
