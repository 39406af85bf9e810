/*
 * One test serves two rooms on party/list and opens PartyListPage with hideToolBar set. It waits
 * until the controller's adapter holds two rows. It then checks that the request carried the
 * session, that the RecyclerView shows two rows and that PartyRepo's message cache gained one
 * entry per room. The try-with-resources block closes the server when the test ends.
 */
package cn.jalvatra.android.features.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.party.PartyApi;
import app.ui3.AppApplication;
import testsupport.FormServer;

/** F1: the discover tab's party list asks party/list with the session and shows one row per room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PartyListPageTest {

    @Test
    public void theRoomsTheServerListsAreShown() throws Exception {
        try (FormServer server = new FormServer()) {
            // Room B is marked is_full and Room A is not, yet both count as rows, so a full room
            // is still listed.
            server.answer("party/list", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"id\":11,\"name\":\"Room A\",\"member_count\":3},"
                    + "{\"id\":12,\"name\":\"Room B\",\"member_count\":5,\"is_full\":true}]}}").install();
            // Clears the service PartyApi's companion has cached under "api", so the page's
            // request is made against this server.
            FormServer.forgetCachedService(PartyApi.Companion.getClass(), "api");

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PartyListPage page = new PartyListPage();
            Bundle args = new Bundle();
            args.putBoolean("hideToolBar", true);
            page.setArguments(args);
            // Added under the tag "dParties" and committed synchronously so the page's view exists
            // right away.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, page, "dParties").commitNow();

            // Polled, since the rows arrive asynchronously after the request.
            assertTrue(FormServer.await(() -> page.getController().getAdapter().getItemCount() == 2));
            assertTrue(server.lastForm("party/list").contains("sid=sid-7"));
            RecyclerView list = page.recyclerView;
            assertEquals(2, list.getAdapter().getItemCount());
            // Two rooms give two cache entries; the count follows the number of listed rooms.
            assertEquals(2, app.party4.PartyRepo.INSTANCE.messageCache.entries.size());
        }
    }
}
