/*
 * Drives the quick say-hi inbox end to end against a FormServer. The inbox loads two users, and
 * tapping the first opens his detail card. The card's timeline tab greets him through its view
 * model, and closing the card returns to the inbox. The test then checks that only the first user
 * is marked greeted and that the server recorded exactly one sns/titan/sayhi form. The static
 * login sid, AclManager.aclInfo and the cached DEFAULT service are set before the router starts,
 * and aclInfo is reset after the test.
 */
package app.raltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.NewVipUserApi;
import app.config.AclManager;
import app.route.LoginStore;
import app.userdetail.UserDetailFragment;
import app.userdetail.UserTimelineFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Quick say-hi inbox (K6, route ralteTor): a man's card opened from the list (checkAuth 39) and greeted there comes back
 * with "action_sayhi"; the card sent the greeting, so the inbox marks him greeted and sends no second sns/titan/sayhi.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSayHiCardGreetingTest {

    @After
    public void clearAcl() {
        // Resets the static ACL so that the greet and detail permissions granted here do not carry
        // into later tests in the same process.
        AclManager.aclInfo = null;
    }

    @Test
    public void aManGreetedOnHisCardIsMarkedWithoutASecondGreeting() throws Exception {
        // The sid is stored before any request is made, so the forms the server records carry it.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/latest_boy_vip", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                    + "{\"user_id\":61,\"nickname\":\"Jo\"},{\"user_id\":62,\"nickname\":\"Kim\"}],"
                    + "\"allow_say_hi\":true,\"count_down_time\":0}}")
                    .answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":61,\"nickname\":\"Jo\"},\"photo_list1\":[],\"in_black_list\":false}}")
                    .answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":[]}}")
                    .answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .install();
            // Drops the service cached in the companion's DEFAULT field, so that the next call
            // builds it again against the server installed just above.
            FormServer.forgetCachedService(NewVipUserApi.Companion.getClass(), "DEFAULT");
            // Grants the two permissions this test goes through, greet and view_user_detail,
            // before any page opens.
            AclManager.aclInfo = new Gson().fromJson("{\"greet\":1,\"view_user_detail\":1}", AclInfo.class);
            RouterHost host = ThemedRouterHost.start();
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("ralteTor", null, null, null);
            // Waits until the adapter holds both users from latest_boy_vip, so that row 0 exists
            // to be tapped.
            FormServer.awaitMain(() -> host.find(RalteTorPage.class) != null
                    && host.find(RalteTorPage.class).getView() != null
                    && host.find(RalteTorPage.class).recyclerView.getAdapter().getItemCount() == 2);
            RalteTorPage inbox = host.find(RalteTorPage.class);

            ListRows.laidOutRow(inbox.recyclerView, 0).performClick();
            FormServer.awaitMain(() -> host.find(UserDetailFragment.class) != null
                    && host.find(UserDetailFragment.class).getView() != null);
            UserDetailFragment card = host.find(UserDetailFragment.class);
            // The pager gets its adapter only after the card has loaded, so the test waits for it
            // before jumping to item 1 without a smooth scroll.
            FormServer.awaitMain(() -> ((ViewPager2) card.requireView().findViewById(R.id.pager)).getAdapter() != null);
            ((ViewPager2) card.requireView().findViewById(R.id.pager)).setCurrentItem(1, false);
            FormServer.awaitMain(() -> timeline(card) != null && timeline(card).getView() != null);
            UserTimelineFragment tab = timeline(card);
            // Calls the tab's suspend sayHi directly, with the continuation c passed as its last
            // argument, and blocks until it returns. This ensures the greeting form reaches the
            // server before the card is closed.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> tab.getViewModel().sayHi(host, 61L, null, c));
            card.requireView().findViewById(R.id.closeImage).performClick();

            // Closing the card hands its result back to the inbox, which should mark user 61 in
            // row 0 as greeted.
            FormServer.awaitMain(() -> inbox.getViewModel().getUserList().getValue().get(0).getHasSayHi());
            // Idles 500 ms more, so that a second greeting sent by the inbox would be recorded
            // before the count is checked.
            FormServer.idleFor(500);
            assertEquals(1, server.forms.get("sns/titan/sayhi").size());
            assertTrue(!inbox.getViewModel().getUserList().getValue().get(1).getHasSayHi());
        }
    }

    /**
     * Returns the card's first child fragment that is a UserTimelineFragment. It returns null
     * until the pager has created that fragment, which is why callers poll it.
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
