/*
 * Checks that after a greeting is sent from the user page's timeline tab, closing the page hands
 * action_sayhi to the caller's result list. The server stub answers the detail, the moments list
 * and sns/titan/sayhi, and openOver opens the `user` route with a results list. The test moves the
 * ViewPager2 to its second page and finds the timeline tab among the page's child fragments. It
 * runs the tab view model's sayHi to completion with runBlocking, then taps close.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A greeting from the user page's timeline tab (J4 on route `user`, opened from a list with a result callback): closed
 * by its close button, the page hands back "action_sayhi", the result the lists that open it (recommend, voice call,
 * like, city, quick say-hi) mark the user greeted on.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageSayHiResultTest {

    @Test
    public void closedAfterAGreetingThePageHandsBackActionSayHi() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":66,\"nickname\":\"Gus\"},\"photo_list1\":[],\"in_black_list\":false}}")
                    .answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":[]}}")
                    .answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            List<Object> results = new ArrayList<>();
            UserDetailFragment page = host.openOver("user", Map.of("userInfo", new UserInfo(66L, "Gus")),
                    UserDetailFragment.class, results);
            // setCurrentItem needs an adapter, so the test first waits on the main looper for the
            // pager to have one.
            FormServer.awaitMain(() -> ((ViewPager2) page.requireView().findViewById(R.id.pager)).getAdapter() != null);

            ((ViewPager2) page.requireView().findViewById(R.id.pager)).setCurrentItem(1, false);
            // The timeline fragment is attached only after the page switch, so the test waits
            // until both the fragment and its view exist before using its view model.
            FormServer.awaitMain(() -> timeline(page) != null && timeline(page).getView() != null);
            UserTimelineFragment tab = timeline(page);
            // runBlocking drives the suspending sayHi from Java: the lambda gets the scope and the
            // continuation, and the call returns once the greeting request has finished. The null
            // argument is the location.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> tab.getViewModel().sayHi(host, 66L, null, c));
            assertNotNull(server.lastForm("sns/titan/sayhi"));

            page.requireView().findViewById(R.id.closeImage).performClick();
            assertTrue(FormServer.await(() -> !results.isEmpty()));
            assertEquals("action_sayhi", results.get(0));
        }
    }

    /**
     * Returns the first UserTimelineFragment among the page's child fragments, or null while the
     * pager has not attached one. It is called again on each poll of the wait conditions.
     */
    private static UserTimelineFragment timeline(UserDetailFragment page) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof UserTimelineFragment) {
                return (UserTimelineFragment) child;
            }
        }
        return null;
    }
}
