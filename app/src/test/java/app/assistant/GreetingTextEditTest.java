/*
 * Edits the single greeting on sayHiMessageEdit twice through its type dialog: once as text, and
 * then by opening the voice page. The get_hi_items stub answers with two bodies in turn, the old
 * text and then the edited one, so the reload after saving shows in the row. The saved
 * update_hi_item form must carry the row's sn and the new content. The second pass only checks
 * that the voice page opens marked as coming from the greeting editor.
 */
package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A greeting's text or voice (K11, route sayHiMessageEdit): the edit button's uploadReplySelection text option (1)
 * opens the greeting's text page, whose save goes to messenger/update_hi_item for that sn and reloads the list; the
 * voice option (3) opens the greeting's voice page.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingTextEditTest {

    @Test
    public void theTextOptionEditsTheGreeting() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            // Two answers for the same path: the first call sees "Hello!", and the second, made by
            // the reload after saving, sees the edited text.
            server.answer("messenger/get_hi_items",
                    "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"item_list\":["
                            + "{\"id\":5,\"sn\":1,\"time_range\":\"08:00-12:00\",\"msg_type\":\"text\",\"content\":\"Hello!\",\"audit_status\":1}]}}",
                    "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"item_list\":["
                            + "{\"id\":5,\"sn\":1,\"time_range\":\"08:00-12:00\",\"msg_type\":\"text\",\"content\":\"Hi, I like hiking\",\"audit_status\":1}]}}")
                    .answer("messenger/update_hi_item", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("sayHiMessageEdit", null, null, null);
            assertTrue(FormServer.await(() -> host.find(SayHiReplyEditPage2.class) != null
                    && host.find(SayHiReplyEditPage2.class).getView() != null));
            RecyclerView list = host.find(SayHiReplyEditPage2.class).requireView().findViewById(R.id.hello_message_controller);
            assertTrue(FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

            ListRows.laidOutRow(list, 0).findViewById(R.id.edit).performClick();
            FormServer.awaitMain(() -> host.find(UploadMsgTypeSelectionDialog.class) != null
                    && host.find(UploadMsgTypeSelectionDialog.class).getView() != null);
            // In this dialog the record_voice_container view is the text option; it opens
            // UploadTextPage.
            host.find(UploadMsgTypeSelectionDialog.class).requireView().findViewById(R.id.record_voice_container).performClick();
            FormServer.awaitMain(() -> host.find(UploadTextPage.class) != null && host.find(UploadTextPage.class).getView() != null);

            UploadTextPage text = host.find(UploadTextPage.class);
            ((EditText) text.requireView().findViewById(R.id.fgContent)).setText("Hi, I like hiking");
            text.requireView().findViewById(R.id.fgActionBtn).performClick();
            // A second get_hi_items request marks the list reload that follows a saved edit. The
            // form checks come after it, so update_hi_item has already been sent.
            FormServer.awaitMain(() -> server.forms.get("messenger/get_hi_items").size() == 2);
            // sn arrives as the string "1", which is the row's sn, not its id 5.
            assertEquals("1", server.form("messenger/update_hi_item").get("sn"));
            assertEquals("Hi, I like hiking", server.form("messenger/update_hi_item").get("content"));
            // The row is looked up again after the reload because the adapter may rebind it with
            // the new content.
            FormServer.awaitMain(() -> FormServer.showsText(ListRows.laidOutRow(list, 0), "Hi, I like hiking"));

            ListRows.laidOutRow(list, 0).findViewById(R.id.edit).performClick();
            FormServer.awaitMain(() -> host.find(UploadMsgTypeSelectionDialog.class) != null
                    && host.find(UploadMsgTypeSelectionDialog.class).getView() != null);
            // Here the camera_container view is the voice option. isFromSayHi being true shows the
            // voice page was opened for a greeting, not a reply.
            host.find(UploadMsgTypeSelectionDialog.class).requireView().findViewById(R.id.camera_container).performClick();
            FormServer.awaitMain(() -> host.find(UploadVoicePage.class) != null);
            assertTrue(host.find(UploadVoicePage.class).isFromSayHi());
        }
    }
}
