/*
 * Checks the customer-service chat page: route sessionCS shows ChatSessionCSPage with the peer
 * avatar and peer text views gone. Text typed into the message field is sent on the send button's
 * tap. The one PT_ChatMessageSend package the IM server received is parsed as a
 * ChatMessageSendRequest and checked for type, trimmed text, receiver 9999 and chat 12. The view
 * model must then list exactly one message, whose id matches the one the IM server stored for chat
 * 12.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * C8: the customer-service chat (route sessionCS) hides the peer header of a user chat; a typed question goes to the
 * service account through the IM server and comes back in the chat with its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class CustomerServiceChatTest extends ImServerTestBase {
    @Test
    public void aQuestionToTheServiceIsSentAndShown() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(12).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(9999).setNickname("Service")).build();
        im.chat(chat);
        im.connectApp(boot);
        // A plain RouterHost is built through Robolectric's activity lifecycle; setup() runs
        // create, start and resume.
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("sessionCS", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionCSPage.class) != null));
        ChatSessionCSPage page = host.find(ChatSessionCSPage.class);
        // Waiting for the chat value ensures the page has loaded the chat before its header views
        // are checked.
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));
        assertEquals(View.GONE, page.requireView().findViewById(R.id.cs_peer_avatar).getVisibility());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.cs_peer_text).getVisibility());

        ((EditText) page.requireView().findViewById(R.id.editMessage)).setText("  my coins are missing ");
        View send = page.requireView().findViewById(R.id.send_button);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();

        // Waiting for exactly one package means a doubled send would fail the test.
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        // The recorded package's data holds the serialized send request.
        ChatMessage sent = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals(ChatMessageType.CMT_Text, sent.getType());
        assertEquals("my coins are missing", sent.getContent().getText().getText());
        assertEquals(9999, sent.getReceiverId());
        assertEquals(12, sent.getChatId());
        assertTrue(FormServer.await(() -> page.getViewModel().messages.getValue() != null
                && page.getViewModel().messages.getValue().size() == 1));
        // The id comparison ties the listed message to the one the IM server stored for chat 12.
        assertEquals(im.messages.get(12L).get(0).getMessageId(), page.getViewModel().messages.getValue().get(0).getMessageId());
    }
}
