/*
 * Checks that opening chat 9 sends an enter request and a history request to the IM server, and
 * that both stored messages come back. It checks them first through a view model built by
 * OpenChatModel.observe, then as text drawn in the session page's message list. The two messages
 * are 101 from Lin (77) to the user (42), and 102 the other way. The view model part runs before
 * the page opens. So the requests read at index 0 are the ones the observe call caused, before the
 * page adds its own.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import chat.session.ChatSessionPage;
import chat.session.SessionMessageList;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatEnterRequest;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageListRequest;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D1: opening a 1:1 chat reports the enter to the IM server and shows the chat's history from it,
 * drawn as rows of the chat screen's message list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class OpenChatHistoryTest extends ImServerTestBase {
    @Test
    public void openingAChatEntersItAndShowsItsHistory() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat, OpenChatModel.text(9, 101, 77, 42, "hello"), OpenChatModel.text(9, 102, 42, 77, "hi Lin"));
        im.connectApp(boot);

        ChatSessionViewModel vm = OpenChatModel.observe(chat);

        // Waits for exactly two messages: a partial or duplicated load keeps the wait false until
        // it times out.
        assertTrue(FormServer.await(() -> vm.messages.getValue() != null && vm.messages.getValue().size() == 2));
        List<String> texts = new ArrayList<>();
        // Texts in list order, which must match the order the messages were stored: 101 "hello",
        // then 102 "hi Lin".
        for (ChatMessage m : vm.messages.getValue()) texts.add(m.getContent().getText().getText());
        assertEquals(List.of("hello", "hi Lin"), texts);

        ChatEnterRequest enter = ChatEnterRequest.parseFrom(im.of(PackageType.PT_ChatEnter).get(0).data);
        assertEquals(9, enter.getChatId());
        // The enter is sent as the account itself, 42, the chat's master user. The history request
        // below names the peer, 77, as withUserId.
        assertEquals(42, enter.getSenderId());
        ChatMessageListRequest list = ChatMessageListRequest.parseFrom(im.of(PackageType.PT_ChatMessageList).get(0).data);
        assertEquals(9, list.getChatId());
        assertEquals(77, list.getWithUserId());

        // The chat screen draws the history as rows of its message list.
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        // The message list and its recycler view appear only after the page does, so the test
        // waits for both before reading rows.
        assertTrue(FormServer.await(() -> SessionMessageList.of(page) != null && SessionMessageList.of(page).recyclerView != null));
        ViewGroup rows = SessionMessageList.of(page).recyclerView;
        // Text is collected anew on each poll, because rows are bound some time after the list
        // gets its data. The check is contains, not equality, so other text views in the rows do
        // not fail it.
        assertTrue(FormServer.await(() -> {
            List<String> drawn = new ArrayList<>();
            collectTexts(rows, drawn);
            return drawn.contains("hello") && drawn.contains("hi Lin");
        }));
    }

    /**
     * Walks the view tree depth first and appends the text of every TextView, parent before
     * children. For a row holding a name label and a bubble with the message text, it adds [name,
     * message]. A view that is neither a TextView nor a ViewGroup adds nothing.
     */
    static void collectTexts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), into);
        }
    }
}
