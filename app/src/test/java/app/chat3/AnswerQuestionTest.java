/*
 * Opens the session route for a chat whose latest message is the peer's unanswered question with
 * two options, then checks the question panel and the answer it sends. The chat reaches the route
 * as its serialized protobuf bytes. Only two option views are filled, and the third stays gone.
 * Clicking the second option must send one CMT_Answer to the peer with the option text, the
 * question's message id, its chat id and its text, and must show the wait-for-reply view.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatCT_Question;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D10: an unanswered question from the peer opens the question panel with its options; picking one sends the answer
 * for that question, and the page shows that it waits for the reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class AnswerQuestionTest extends ImServerTestBase {
    @Test
    public void aPickedOptionIsSentAsTheAnswer() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        // The send time is the current time in seconds; message 301 from the peer is the id the
        // answer must refer to.
        ChatMessage question = ImServer.fromLin(301, ChatMessageType.CMT_Question).setSendTime(System.currentTimeMillis() / 1000)
                .setContent(ChatMessageContent.newBuilder().setQuestion(ChatCT_Question.newBuilder()
                        .setText("Tea or coffee?").addOptions("Tea").addOptions("Coffee"))).build();
        im.chat(chat, question);
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        // The route arguments carry the chat as its toByteArray bytes under the key chat.
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        View panel = page.requireView().findViewById(R.id.questionPanel);
        TextView coffee = page.requireView().findViewById(R.id.choice2);
        // The panel fills only after the messages arrive, so the wait covers both its visibility
        // and the second option's text.
        assertTrue(FormServer.await(() -> panel.getVisibility() == View.VISIBLE && "Coffee".contentEquals(coffee.getText())));
        assertEquals("Tea", ((TextView) page.requireView().findViewById(R.id.choice1)).getText().toString());
        // With two options, the third choice view stays gone.
        assertEquals(View.GONE, page.requireView().findViewById(R.id.choice3).getVisibility());

        coffee.performClick();

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        // The one send packet's data parses as a ChatMessageSendRequest whose message is the
        // answer.
        ChatMessage sent = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals(ChatMessageType.CMT_Answer, sent.getType());
        assertEquals("Coffee", sent.getContent().getAnswer().getAnswer());
        assertEquals(301, sent.getContent().getAnswer().getQuestionMessageId());
        assertEquals(9, sent.getContent().getAnswer().getQuestionChatId());
        assertEquals("Tea or coffee?", sent.getContent().getAnswer().getText());
        // The receiver is user 77, the chat's peer, and not the master user 42.
        assertEquals(77, sent.getReceiverId());
        // Checked without polling: the view is already visible once the send has been seen.
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.waitForReply).getVisibility());
    }
}
