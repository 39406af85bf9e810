package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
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
import testsupport.ShownInputs;

/**
 * D2: a text typed in the chat screen's one text field and sent with the send button it shows once something is typed
 * goes to the IM server, which acks it with an id; the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class SendTextMessageTest extends ImServerTestBase {
    @Test
    public void aSentTextIsStoredByTheServerAndShownWithItsId() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat);
        im.connectApp(boot);
        RouterHost host = org.robolectric.Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));

        View screen = page.requireView();
        EditText input = screen.findViewById(R.id.editMessage);
        View send = screen.findViewById(R.id.send_message_btn);
        assertEquals(Collections.singletonList(input), ShownInputs.of(screen));
        assertFalse(send.isShown());
        assertFalse(screen.findViewById(R.id.sendBtn).isShown());

        typeAndSend(page, "see you at eight");

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        ChatMessage sent = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals(ChatMessageType.CMT_Text, sent.getType());
        assertEquals("see you at eight", sent.getContent().getText().getText());
        assertEquals(42, sent.getSenderId());
        assertEquals(77, sent.getReceiverId());
        assertEquals(9, sent.getChatId());
        // The ack leaves the chat's last id unchanged, so the page reloads and shows the stored message.
        assertTrue(FormServer.await(() -> page.getViewModel().messages.getValue() != null
                && !page.getViewModel().messages.getValue().isEmpty()));
        List<ChatMessage> shown = page.getViewModel().messages.getValue();
        ChatMessage last = shown.get(shown.size() - 1);
        assertEquals("see you at eight", last.getContent().getText().getText());
        assertEquals(im.messages.get(9L).get(0).getMessageId(), last.getMessageId());
        assertNotNull(last);
    }

    /**
     * Types text in the chat page's text field once it takes text (the chat's lock state applied, not locked) and taps
     * the send button the page then shows.
     */
    public static void typeAndSend(ChatSessionPage page, String text) throws InterruptedException {
        EditText input = page.requireView().findViewById(R.id.editMessage);
        assertTrue(FormServer.await(input::isEnabled));
        input.setText(text);
        View send = page.requireView().findViewById(R.id.send_message_btn);
        assertTrue(send.isShown() && send.isEnabled());
        send.performClick();
    }
}
