/*
 * Drives the chat page's "more" menu through its remark entry, using the IM and form servers set
 * up by ImServerTestBase, then edits the remark and saves it. The peer's stored comment must reach
 * the editor's field, and the save must post to profile/set_comment for the peer. The page's title
 * must then show the new text.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.userdetail.ModifyUserRemarkModal;
import cn.jalvatra.android.R;
import pb.chat.Chat;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D14: the chat's "more" menu's remark entry opens the remark editor with the peer's current remark (the chat's
 * user comment, as moreActionCoroutine passes it); the saved remark becomes the chat's title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class RemarkFromChatMenuTest extends ImServerTestBase {
    @Test
    public void theRemarkEditorStartsWithThePeersRemarkAndTheSavedOneTitlesTheChat() throws Exception {
        // The peer's comment "Old name" is what the editor is expected to start with.
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin").setComment("Old name")).build();
        ChatSessionPage page = im.openChat(boot, chat, ImServer.fromLin(500, ChatMessageType.CMT_Text)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("hello"))).build());

        // The save can only succeed because this answer, code 0 and result 1, is installed before
        // the tap.
        boot.answer("profile/set_comment", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();

        page.requireView().findViewById(R.id.titleMore).performClick();
        assertTrue(FormServer.await(() -> page.getPopupWindow() != null && page.getPopupWindow().isShowing()));
        // In this menu the first dispatch view is the remark entry.
        page.getPopupWindow().getContentView().findViewById(R.id.dispatch_click_listener_view).performClick();
        // The page is hosted in a RouterHost, so the editor is looked up through that same host.
        RouterHost host = (RouterHost) page.requireActivity();
        assertTrue(FormServer.await(() -> host.find(ModifyUserRemarkModal.class) != null
                && host.find(ModifyUserRemarkModal.class).getView() != null));
        ModifyUserRemarkModal editor = host.find(ModifyUserRemarkModal.class);

        EditText input = editor.requireView().findViewById(R.id.et_user_remark);
        assertEquals("Old name", input.getText().toString());
        input.setText("Neighbour");
        editor.requireView().findViewById(R.id.btn_modify_remark).performClick();

        assertTrue(FormServer.await(() -> "Neighbour".contentEquals(((TextView) page.requireView().findViewById(R.id.title)).getText())));
        // The form carries the peer's id 77, not the master id 42.
        assertEquals("77", boot.form("profile/set_comment").get("user_id"));
    }
}
