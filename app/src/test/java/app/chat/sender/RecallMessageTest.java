/*
 * Opens a chat whose last message is the user's own text, triggers the recall item from the
 * message list's menu, and reads back what the fake IM server received. The single send request
 * must be a revoke message that names message 102 and sender 42. After that, the session's view
 * model must mark the first message as revoked while keeping its id.
 */
package app.chat.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import chat.session.ChatSessionPage;
import chat.session.SessionMessageList;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/** D11: recalling my own message from its menu sends a revoke for it; the chat then shows it revoked. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class RecallMessageTest extends ImServerTestBase {
    @Test
    public void recallingMyMessageRevokesIt() throws Exception {
        // The send time is the current time in seconds, and isMe with sender 42 makes this the
        // user's own message.
        ChatMessage mine = ChatMessage.newBuilder().setChatId(9).setMessageId(102).setSenderId(42).setReceiverId(77)
                .setIsMe(true).setSendTime(System.currentTimeMillis() / 1000).setType(ChatMessageType.CMT_Text)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("oops"))).build();
        ChatSessionPage page = im.openChatWithLin(boot, mine);
        MessageListFragment list = SessionMessageList.of(page);

        // The long-press menu's "recall" item on my message.
        list.onMenuItemClick(new RoboMenuItem(R.id.action_recall), page.getView(), mine);

        // The IM log is filtered by package type; exactly one send packet means the recall made
        // one request, whose bytes parse as a ChatMessageSendRequest.
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        ChatMessage revoke = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals(ChatMessageType.CMT_Revoke, revoke.getType());
        assertEquals(102, revoke.getContent().getRevoke().getMessageId());
        assertEquals(42, revoke.getSenderId());
        // Index 0 must be the original message, now flagged revoked and still carrying id 102.
        assertTrue(FormServer.await(() -> page.getViewModel().messages.getValue().get(0).getIsRevoke()));
        assertEquals(102, page.getViewModel().messages.getValue().get(0).getMessageId());
    }
}
