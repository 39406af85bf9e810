/*
 * Opens the online-notice page through the router, triggers load-more by hand, and checks that the
 * second request asks for page 2 and that its user is appended. Two answers are queued for
 * sns/titan/online_notice, one for each expected request, and FormServer.await polls each step.
 */
package app.rallalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * "Online now" alerts (K8, route userRallaLia), loading more: after a full page 1 (as many users as its limit) the
 * list's load-more asks sns/titan/online_notice for page 2 and its user joins the list (LoadNoticesJob moved on
 * only after a short page, so it asked page 1 again).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineNoticeLoadMoreTest {

    @Test
    public void loadingMoreAfterAFullPageAsksForPageTwo() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            // Page 1 returns exactly its limit of 2 users, so the list counts as full and the next
            // load has to ask for page 2.
            server.answer("sns/titan/online_notice",
                    "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":2,\"list\":["
                            + notice(51, "Fay") + "," + notice(52, "Gil") + "]}}",
                    "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":2,\"limit\":2,\"list\":["
                            + notice(53, "Hal") + "]}}").install();
            RouterHost host = ThemedRouterHost.start();
            RallaLiaFragment page = host.openOver("userRallaLia", RallaLiaFragment.class, new ArrayList<>());
            RallaLiaViewModel viewModel = page.getViewModel();
            assertTrue(FormServer.await(() -> viewModel.users.getValue() != null));

            SmartRefreshLayout refresh = page.requireView().findViewById(R.id.layout);
            // autoLoadMore starts a load-more with no delay and returns true only when one began,
            // which the assertion requires.
            assertTrue(refresh.autoLoadMore(0, 1, 1f, false));
            assertTrue(FormServer.await(() -> server.forms.get("sns/titan/online_notice").size() == 2));

            List<String> forms = server.forms.get("sns/titan/online_notice");
            // The sent form is passed as the assertion message, so a failure prints what was
            // actually posted.
            assertTrue(forms.get(1), forms.get(1).contains("page=2"));
            assertTrue(FormServer.await(() -> viewModel.users.getValue().size() == 3));
            // The page-2 user, 53, must land third, after 51 and 52.
            assertEquals(53L, viewModel.users.getValue().get(2).getUserInfo().getUserId());
        }
    }

    private static String notice(long userId, String name) {
        return "{\"time\":1700000000,\"user_info\":{\"user_id\":" + userId + ",\"nickname\":\"" + name
                + "\",\"online\":true}}";
    }
}
