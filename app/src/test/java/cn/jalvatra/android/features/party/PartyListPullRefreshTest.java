/*
 * Two tests drive the pull-to-refresh of PartyListPage through its SmartRefreshLayout against a
 * local FormServer. Each waits for the initial load of one row before pulling, so every later
 * party/list request can be counted. The first gives the refresh an empty list and expects the
 * adapter emptied, the layout back to RefreshState.None and the empty view visible. The second
 * refreshes, then triggers a load-more. It expects the layout to return to None and a further
 * refresh to start and reach the server, making a third request.
 */
package cn.jalvatra.android.features.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.party.PartyApi;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * F1's pull-to-refresh: the party list asks party/list again, and once it has answered the refresh ends
 * (PartyListRefreshCoroutine); a list the server now gives empty shows the page's empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PartyListPullRefreshTest {

    @Test
    public void aPullEndsOnceTheListIsBackAndAnEmptyListSaysSo() throws Exception {
        try (FormServer server = new FormServer()) {
            // Two bodies are given in the order the test expects them used: the first load gets
            // one room and the refresh gets none.
            server.answer("party/list",
                    "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":11,\"name\":\"Room A\",\"member_count\":3}]}}",
                    "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":[]}}").install();
            FormServer.forgetCachedService(PartyApi.Companion.getClass(), "api");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PartyListPage page = new PartyListPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "dParties").commitNow();
            // The first load must be finished so that the refresh counts as a second, separate
            // request.
            assertTrue(FormServer.await(() -> page.getController().getAdapter().getItemCount() == 1));

            // autoRefresh plays a pull from code and fires the layout's refresh listener as a real
            // pull would.
            page.refreshLayout.autoRefresh();
            // Both conditions must hold together: the second request was made and its empty answer
            // replaced the row rather than adding to it.
            FormServer.awaitMain(() -> server.forms.get("party/list").size() == 2
                    && page.getController().getAdapter().getItemCount() == 0);
            // RefreshState.None means the refresh has ended and the header is back at rest.
            FormServer.awaitMain(() -> page.refreshLayout.getState() == RefreshState.None);
            assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.empty_view).getVisibility());
        }
    }

    /** The whole list comes from the refresh: after one, a pull up at the list's end leaves pull-to-refresh working. */
    @Test
    public void afterAPullAPullUpLeavesTheListRefreshable() throws Exception {
        try (FormServer server = new FormServer()) {
            // Only one body here; the test counts requests, not rows.
            server.answer("party/list",
                    "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":11,\"name\":\"Room A\",\"member_count\":3}]}}").install();
            FormServer.forgetCachedService(PartyApi.Companion.getClass(), "api");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PartyListPage page = new PartyListPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "dParties").commitNow();
            assertTrue(FormServer.await(() -> page.getController().getAdapter().getItemCount() == 1));
            page.refreshLayout.autoRefresh();
            // Waits until the refresh was both sent and finished, so the load-more starts from an
            // idle layout.
            FormServer.awaitMain(() -> server.forms.get("party/list").size() == 2
                    && page.refreshLayout.getState() == RefreshState.None);

            // the user pulls the list up at its end, then down
            page.refreshLayout.autoLoadMore(0, 1, 1f, false);
            // The load-more must end and bring the layout back to None before the next pull.
            FormServer.awaitMain(() -> page.refreshLayout.getState() == RefreshState.None);
            // autoRefresh reports whether a refresh started; true shows pull-to-refresh still
            // works after the load-more.
            assertTrue(page.refreshLayout.autoRefresh());

            // The third request shows the refresh reached the server.
            FormServer.awaitMain(() -> server.forms.get("party/list").size() == 3);
        }
    }
}
