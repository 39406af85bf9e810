/*
 * Checks deleting my own moment from the timeline. Storing uid 42 and opening the timeline of
 * owner 42 through UserTimelineChatAuthTest.open makes the row mine. Its more button opens a
 * popup, and clicking the popup's content view opens ConfirmDialog. No sns/feed/remove form is
 * seen before confirming; clicking the positive button then posts feed_id 301 and empties the view
 * model's feeds.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;

/**
 * Deleting my moment from my timeline (J2): the owner's "删除" popup asks "确定删除这条动态吗？"
 * (OnDeleteClickContinuation) before sns/feed/remove goes out; confirmed, the moment leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTimelineDeleteConfirmTest {

    @Test
    public void deletingMyMomentAsksFirst() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/remove", "{\"code\":0,\"result\":1,\"msg\":\"ok\"}");
            // The stored uid must match the owner passed to open, 42 in both places, so the moment
            // counts as mine.
            LoginStore.getLoginStore().putLong("uid", 42L);
            RouterHost host = UserTimelineChatAuthTest.open(server, 42L);
            UserTimelineFragment tab = host.find(UserTimelineFragment.class);

            ListRows.laidOutRow(tab.recyclerView, 0).findViewById(R.id.more).performClick();
            FormServer.awaitMain(() -> tab.getPopup() != null && tab.getPopup().isShowing());
            tab.getPopup().getContentView().performClick();
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
            assertEquals(host.getString(R.string.app_text_8d71410f586729f3),
                    ((TextView) host.find(ConfirmDialog.class).requireView().findViewById(R.id.title)).getText().toString());
            // The 300 ms pause gives any early request time to go out, so the null check shows the
            // dialog holds the delete back.
            FormServer.idleFor(300);
            assertNull(server.lastForm("sns/feed/remove"));

            host.find(ConfirmDialog.class).requireView().findViewById(R.id.positive).performClick();
            FormServer.awaitMain(() -> tab.getViewModel().feeds.getValue().isEmpty());
            assertEquals("301", server.form("sns/feed/remove").get("feed_id"));
        }
    }
}
