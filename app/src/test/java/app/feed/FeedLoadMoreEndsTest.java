/*
 * Drives a load-more on FeedsFragment against two queued sns/feed/list answers. A full first page
 * of two moments is followed by a second page of one. The test fires the footer's load-more, waits
 * for three moments and a page=2 request, and then waits for the footer to return to
 * RefreshState.None.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.feed2.FeedsFragment;
import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Discover moments feed (H9), loading more on the page: the footer's load-more asks sns/feed/list for page 2, its
 * moment joins the list and the footer stops loading, so the list can be pulled or loaded again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedLoadMoreEndsTest {

    @Test
    public void theFooterStopsOnceTheNextPageIsShown() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The first answer is a full page (2 moments for limit 2) and the second, page 2,
            // holds one more moment.
            server.answer("sns/feed/list",
                    "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":2,\"list\":["
                            + "{\"id\":31,\"content\":\"sea\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}},{\"id\":32,\"content\":\"hill\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}}]}}",
                    "{\"code\":0,\"result\":1,\"data\":{\"page\":2,\"limit\":2,\"list\":[{\"id\":33,\"content\":\"lake\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}}]}}")
                    .install();
            // This list of forms for the path is read again after the load-more, when its last
            // entry should be the page-2 request.
            List<String> forms = server.forms.get("sns/feed/list");
            RouterHostActivity host = RouterHostActivity.start();
            FeedsFragment page = new FeedsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // The test waits for the first page before loading more, so the footer starts from an
            // idle list.
            assertTrue(FormServer.await(() -> page.getViewModel().getFeeds().getValue() != null));

            SmartRefreshLayout refresh = page.requireView().findViewById(R.id.layout);
            // The arguments are no delay, a 1 ms animation, full drag rate and not animation-only,
            // so the load-more listener runs; true means the load-more started.
            assertTrue(refresh.autoLoadMore(0, 1, 1f, false));
            // The two moments of page 1 plus the one of page 2 make 3.
            assertTrue(FormServer.await(() -> page.getViewModel().getFeeds().getValue().size() == 3));
            // If this fails, the message lists every form sent.
            assertTrue(String.valueOf(forms), forms.get(forms.size() - 1).contains("page=2"));

            // awaitMain runs the main looper until the footer's state is back to None.
            FormServer.awaitMain(() -> refresh.getState() == RefreshState.None);
            assertEquals(RefreshState.None, refresh.getState());
        }
    }
}
