/*
 * Checks that loading chat 9's history with a failure callback attached reports no failure once
 * the one stored message is shown. The IM server is seeded with the chat and the message before
 * the app connects. The callback only gathers what it is handed into a list. The test waits for
 * the message list to hold that message, idles a little more, and then expects the list of
 * failures to be empty.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat2.ChatRepo;
import kotlin.Unit;
import pb.chat.Chat;
import pb.chat.ChatMessage;
import pb.user.UserInfo;
import pub.fury.meta.Failure;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/** A chat's history that loads tells its failure callback nothing: the history is shown and no failure is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatHistoryLoadFailureTest extends ImServerTestBase {
    @Test
    public void aLoadedHistoryReportsNoFailure() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat, OpenChatModel.text(9, 101, 77, 42, "hello"));
        im.connectApp(boot);

        // A list that any thread may add to, since this test does not fix the thread the callback
        // runs on.
        List<Failure> failures = new CopyOnWriteArrayList<>();
        // Chat 9 with peer 77, as seeded above. The callback returns Unit.INSTANCE because it is a
        // Kotlin function value seen from Java.
        ChatRepo.INSTANCE.loadHistory(9, 77, true, (failure, continuation) -> {
            failures.add(failure);
            return Unit.INSTANCE;
        });

        assertTrue(FormServer.await(() -> {
            List<ChatMessage> shown = ChatRepo.INSTANCE.getMessageLiveData(9).getValue();
            return shown != null && shown.size() == 1;
        }));
        // Waits 300 ms past the moment the message shows, so that a failure reported after the
        // data arrives still lands in the list before it is checked.
        FormServer.idleFor(300);
        // Comparing with an empty list rather than checking isEmpty prints any reported failures
        // when the check fails.
        assertEquals(List.of(), failures);
    }
}
