/*
 * Sets up a chat with one text message on the fake IM server, observes it through OpenChatModel,
 * and then sends two server pushes. The typing push for chat 9 must turn the view model's loading
 * value to TRUE. The new-message push must add the pushed message as the second entry and also
 * publish it on ChatRepo.newMessageLiveData.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat3.ChatSessionViewModel;
import app.chat3.OpenChatModel;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatMessage;
import pb.chat.ChatPushNewMessageResponse;
import pb.chat.ChatPushTypingResponse;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/** D1 (pushes): in an open chat, the peer's typing push shows as typing and a pushed new message joins the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatPushTest extends ImServerTestBase {
    @Test
    public void typingAndNewMessagePushesReachTheOpenChat() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat, OpenChatModel.text(9, 101, 77, 42, "hello"));
        im.connectApp(boot);
        ChatSessionViewModel vm = OpenChatModel.observe(chat);
        // Waits until the initial load has produced the single stored message (id 101) before any
        // push is sent.
        assertTrue(FormServer.await(() -> vm.messages.getValue() != null && vm.messages.getValue().size() == 1));

        im.push(PackageType.PT_ChatPushTyping, ChatPushTypingResponse.newBuilder().setChatId(9).build());
        // The typing state is read from the loading LiveData.
        assertTrue(FormServer.await(() -> Boolean.TRUE.equals(vm.loading.getValue())));

        // The server stores the peer's new message and pushes it.
        ChatMessage incoming = OpenChatModel.text(9, 102, 77, 42, "are you there?");
        im.messages.get(9L).add(incoming);
        im.push(PackageType.PT_ChatPushNewMessage, ChatPushNewMessageResponse.newBuilder().setChatMessage(incoming).build());
        // Two entries: the stored message 101 first and the pushed 102 second, so index 1 holds
        // the new text.
        assertTrue(FormServer.await(() -> vm.messages.getValue().size() == 2));
        List<ChatMessage> shown = vm.messages.getValue();
        assertEquals("are you there?", shown.get(1).getContent().getText().getText());
        // The repository's LiveData for new messages must hold the same message that was pushed.
        assertEquals(incoming, ChatRepo.newMessageLiveData.getValue());
    }
}
