/*
 * Stores a sid and uid, then loads the layout config from a FormServer through AppUIConfig.init.
 * Its ads list holds one banner for page "me" and one for page "feed". A FeedsFragment is added to
 * a RouterHostActivity. Once its recycler shows two rows, the banner row first and then moment 31
 * from sns/feed/list, the test checks that the list request was for page 1 and that the banner's
 * ViewFlipper holds one page. Tapping the banner image must push the feed ad's click_url route,
 * seen as a FeedThumbUpPage in the fragment manager; that page's own list request is answered
 * empty.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.feed2.FeedsFragment;
import app.fragmentstack.RouterHostActivity;
import app.route.AppUIConfig;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;

/**
 * Discover moments feed (H9), its banner: the layout config's "feed" banner ads show as the top row of the feed
 * tab, above the moments; tapping the banner opens the ad's route (here who liked my moments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedBannerTapTest {

    @Test
    public void theFeedBannerShowsAboveTheMomentsAndATapOpensItsRoute() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        try (FormServer server = new FormServer()) {
            server.answer("config/layout", "{\"result\":1,\"code\":0,\"data\":{\"layout\":{\"index\":{},\"my\":{\"menus\":[]},"
                    + "\"box\":{\"menus\":[]},\"ads\":["
                    + "{\"type\":\"banner\",\"page\":\"me\",\"image_url\":\"http://127.0.0.1:9/me.png\",\"click_url\":\"/mission\"},"
                    + "{\"type\":\"banner\",\"page\":\"feed\",\"image_url\":\"http://127.0.0.1:9/feed.png\","
                    + "\"click_url\":\"/feedThumbUp\"}]}}}")
                    .answer("sns/feed/list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":31,\"content\":\"sea\",\"like_total\":2,\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}}]}}")
                    .answer("sns/titan/feed_like_user_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,"
                    + "\"limit\":30,\"list\":[]}}")
                    .install();
            // The config load finishes before the fragment is added, so the ads are already in
            // place when the feed builds its rows.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> AppUIConfig.INSTANCE.init(continuation));

            RouterHostActivity host = RouterHostActivity.start();
            FeedsFragment page = new FeedsFragment();
            // commitNow adds the fragment right away, so requireView below finds its view.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
            // Two children: the banner row plus the one moment, with the banner image in the first
            // row.
            assertTrue(FormServer.await(() -> list.getChildCount() == 2
                    && list.getChildAt(0).findViewById(R.id.feed_top_banner_epoxy_model_image_view) != null));
            assertTrue(server.lastForm("sns/feed/list").contains("page=1"));
            // One banner page: only the feed's ad, not the "me" one.
            assertEquals(1, ((android.widget.ViewFlipper) list.getChildAt(0).findViewById(R.id.viewflipper)).getChildCount());

            // The image view in the banner row is what takes the tap.
            View banner = list.getChildAt(0).findViewById(R.id.feed_top_banner_epoxy_model_image_view);
            banner.performClick();
            assertTrue(FormServer.await(() -> find(host, FeedThumbUpPage.class) != null));
            assertNotNull(find(host, FeedThumbUpPage.class));
        }
    }

    /**
     * Returns the first added fragment of the given type, or null when there is none; the await
     * above polls this until the page appears.
     */
    private static <T> T find(RouterHostActivity host, Class<T> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
