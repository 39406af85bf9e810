/*
 * Drives a refused load-more on FeedsFragment. The first sns/feed/list answer is a two-moment page
 * and the second is a refusal with code 5003. The test waits for the refusal's message as a toast
 * and for the view model's failure, runs the main looper, and checks that the footer is idle and
 * both moments remain.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.feed2.FeedsFragment;
import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Discover moments feed (H9), a load-more the server refuses: its message shows, the moments stay and the footer
 * stops loading (the page observed only the moments, which a refusal leaves unchanged).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedLoadMoreRefusedTest {

    @Test
    public void aRefusedPageStopsTheFooter() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The second answer, for the load-more, is a refusal: code 5003, result 0, message
            // "Service busy".
            server.answer("sns/feed/list",
                    "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":2,\"list\":["
                            + "{\"id\":31,\"content\":\"sea\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}},{\"id\":32,\"content\":\"hill\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}}]}}",
                    "{\"code\":5003,\"result\":0,\"msg\":\"Service busy\"}")
                    .install();
            RouterHostActivity host = RouterHostActivity.start();
            FeedsFragment page = new FeedsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            assertTrue(FormServer.await(() -> page.getViewModel().getFeeds().getValue() != null));

            SmartRefreshLayout refresh = page.requireView().findViewById(R.id.layout);
            // The footer's load-more is triggered as in FeedLoadMoreEndsTest, and true means it
            // started.
            assertTrue(refresh.autoLoadMore(0, 1, 1f, false));
            // The toast is shown on the main thread, so the wait runs the main looper.
            FormServer.awaitMain(() -> "Service busy".equals(FormServer.toast()));
            // Two requests in all, the first page and the refused page, so the refusal is not
            // retried.
            assertEquals(2, server.forms.get("sns/feed/list").size());

            // The refusal is also stored as the view model's failure.
            FormServer.awaitMain(() -> page.getViewModel().getFailure().getValue() != null);
            // Idling the main looper for 3 s lets the footer's delayed finishing work run before
            // its state is read.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(RefreshState.None, refresh.getState());
            // The refusal leaves the two moments of page 1 in place.
            assertEquals(2, page.getViewModel().getFeeds().getValue().size());
        }
    }
}
