/*
 * Drives the voice-call list through two canned replies to the texas index. The first reply is an
 * empty success: the adapter must stay empty and the empty view must show. The second reply is a
 * refusal on pull-to-refresh: the server's message must appear as a toast, the list must keep zero
 * rows, and the empty view must be hidden.
 */
package app.voicecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * G6's list states: a texas index with no users leaves the list empty and shows the empty view; a pull-to-refresh
 * the server refuses shows its message, keeps the list and hides the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VoiceCallEmptyListTest {

    @Test
    public void noUsersShowTheEmptyViewAndARefusedRefreshShowsTheServersMessage() throws Exception {
        try (FormServer server = new FormServer()) {
            // Replies are given in request order. The first request gets empty user lists, and the
            // second gets code 5003 with its message.
            server.answer("sns/texas/index", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                    + "\"user_list\":[],\"recommend_user_list\":[]}}",
                    "{\"code\":5003,\"result\":0,\"msg\":\"Service busy\"}").install();
            UsersVoiceCallFragment page = VoiceCallUsersTest.openList();

            // An empty recommend list still counts as loaded: the wait ends once the list is
            // non-null, even though it has no users.
            FormServer.awaitMain(() -> page.getViewModel().listState.getValue().recommendUsers != null);
            assertEquals("1", server.form("sns/texas/index").get("page"));
            assertEquals(0, page.recyclerView.getAdapter().getItemCount());
            View empty = page.requireView().findViewById(R.id.empty_view);
            assertEquals(View.VISIBLE, empty.getVisibility());

            // autoRefresh sends a second request, again for page 1, and that request receives the
            // refusal.
            page.refreshLayout.autoRefresh();
            FormServer.awaitMain(() -> "Service busy".equals(FormServer.toast()));
            // Exactly two index forms have been posted so far: the first load and the refresh.
            assertEquals(2, server.forms.get("sns/texas/index").size());
            assertEquals("1", server.form("sns/texas/index").get("page"));
            FormServer.awaitMain(() -> page.getViewModel().errorState.getValue() != null);
            // Once the error state is set, the empty view is hidden even though the list still has
            // zero rows.
            assertEquals(View.GONE, empty.getVisibility());
            assertEquals(0, page.recyclerView.getAdapter().getItemCount());
        }
    }
}
