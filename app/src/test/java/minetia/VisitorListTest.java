/*
 * Tests the visitors page against a local form server that records each request's form and replies
 * with queued answers. A new server is installed before each test and closed after it. The helper
 * swaps ModalRouter.instance for a recording router, and an @After step puts the saved router
 * back. Each test checks the first request's fields, the rows shown, and how a pull-to-refresh
 * ends, whether the refresh loads or is refused.
 */
package minetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import app.navigation.RecordingHost;
import org.junit.Before;

/**
 * Visitors page (K5): the page asks sns/titan/visitor_list for page 1 of 50 and lists who viewed me, and a
 * pull-to-refresh that loads ends; a refused
 * pull-to-refresh shows the server's message, keeps the visitors and ends the refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VisitorListTest {

    /**
     * A new server for each test, installed before any page is built; each test queues its answers
     * on it before opening the page.
     */
    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        server.close();
    }

    /**
     * JUnit builds a fresh instance for each test method, so this holds the router that was in
     * place before openWithVisitors replaced it.
     */
    private final NavigationHost before = ModalRouter.instance;

    @After
    public void restoreRouter() {
        ModalRouter.instance = before;
    }

    @Test
    public void thePageListsTheVisitors() throws Exception {
        // A single answer holding two visitors, matching the two adapter items that
        // openWithVisitors(2) waits for.
        server.answer("sns/titan/visitor_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"sn\":\"v1\",\"user_info\":{\"user_id\":21,\"nickname\":\"Cy\"},\"time\":1700000000,\"view_counts\":3},"
                + "{\"sn\":\"v2\",\"user_info\":{\"user_id\":22,\"nickname\":\"Di\"},\"time\":1700000100,\"view_counts\":1}"
                + "],\"page\":1,\"limit\":50}}");
        MineTiaPage page = openWithVisitors(2);

        // The form server keeps the decoded fields of each request, so the session id and paging
        // values can be read by name.
        assertEquals("sid-7", server.form("sns/titan/visitor_list").get("sid"));
        assertEquals("1", server.form("sns/titan/visitor_list").get("page"));
        assertEquals("50", server.form("sns/titan/visitor_list").get("limit"));
        // The first view-model entry is the first JSON entry, so the list keeps the server's
        // order.
        assertEquals("v1", page.getViewModel().mineTiaList.getValue().get(0).getSn());
        // With at least one visitor the empty placeholder stays hidden.
        assertEquals(View.GONE, page.requireView().findViewById(R.id.empty_view).getVisibility());

        // A pull-to-refresh that loads ends the refresh.
        assertTrue(page.refreshLayout.autoRefresh());
        // A second recorded request on the same path shows the pull-to-refresh reached the server.
        FormServer.awaitMain(() -> server.forms.get("sns/titan/visitor_list").size() == 2);
        // RefreshState.None means the layout has left its refreshing state, so the spinner was
        // stopped after the load.
        FormServer.awaitMain(() -> page.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void aRefusedRefreshShowsTheServersMessageAndEnds() throws Exception {
        // Two answers in order: the initial page with one visitor, then a refusal (result 0) whose
        // msg the page should show.
        server.answer("sns/titan/visitor_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"sn\":\"v1\",\"user_info\":{\"user_id\":21,\"nickname\":\"Cy\"},\"time\":1700000000,\"view_counts\":3}"
                + "],\"page\":1,\"limit\":50}}", "{\"code\":5003,\"result\":0,\"msg\":\"Service busy\"}");
        MineTiaPage page = openWithVisitors(1);

        assertTrue(page.refreshLayout.autoRefresh());
        // The toast carries the refusal's msg text exactly as sent.
        FormServer.awaitMain(() -> "Service busy".equals(FormServer.toast()));
        // Exactly two requests, so the page does not retry after the refusal.
        assertEquals(2, server.forms.get("sns/titan/visitor_list").size());
        FormServer.awaitMain(() -> page.refreshLayout.getState() == RefreshState.None);
        // The refusal leaves the loaded visitor in place rather than clearing the list.
        assertEquals(1, page.getViewModel().mineTiaList.getValue().size());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.empty_view).getVisibility());
    }

    /** The visitors page hosted, once its list shows that many visitors (the visitors API made anew on this test's server). */
    private static MineTiaPage openWithVisitors(int rows) throws Exception {
        FormServer.forgetCachedService(MineTiaApi.Companion.getClass(), "api");
        // Replaced here and restored by restoreRouter after each test; the list passed in starts
        // empty.
        ModalRouter.instance = RecordingHost.recordingRouter(new java.util.ArrayList<>());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so its views inflate with the app theme.
        activity.setTheme(R.style.AppTheme);
        MineTiaPage page = new MineTiaPage();
        // commitNow runs the transaction synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        // Waits on the main looper until the adapter holds exactly the expected number of rows,
        // which means the first answer has been bound.
        FormServer.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return page;
    }
}
