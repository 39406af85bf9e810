/*
 * Checks the tab strip on the `user` route: its first child holds two title views with the two tab
 * names. Clicking the second title moves the pager to index 1 and sends a moments request for that
 * user. The page is opened with openOver, the detail and an empty moments list are stubbed, and
 * the strip's first child is read as the container of the title views.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * J1/J2 another user's page (route `user`): its tab strip names the two tabs, and a tap on "动态" opens the
 * user's moments (sns/feed/list_by_user for that user).
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageTabStripTest {

    @Test
    public void theMomentsTabOfTheStripOpensTheUsersTimeline() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":67,\"nickname\":\"Eve\"},\"photo_list1\":[],\"in_black_list\":false}}")
                    .answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":[]}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            UserDetailFragment page = host.openOver("user", Map.of("userInfo", new UserInfo(67L, "Eve")),
                    UserDetailFragment.class, new ArrayList<>());
            ViewGroup strip = page.requireView().findViewById(R.id.tabs);
            // The titles exist only once the tabs are set up, so the test waits until the
            // container holds exactly two before reading them.
            FormServer.awaitMain(() -> ((ViewGroup) strip.getChildAt(0)).getChildCount() == 2);
            ViewGroup titles = (ViewGroup) strip.getChildAt(0);
            assertEquals("作品墙", ((TextView) titles.getChildAt(0)).getText().toString());
            assertEquals("动态", ((TextView) titles.getChildAt(1)).getText().toString());

            titles.getChildAt(1).performClick();

            // The moments request going out is the sign that the tab opened. After it, the test
            // checks the pager's current item and the posted user_id, 67 here.
            FormServer.awaitMain(() -> server.lastForm("sns/feed/list_by_user") != null);
            assertEquals(1, ((ViewPager2) page.requireView().findViewById(R.id.pager)).getCurrentItem());
            assertEquals("67", server.form("sns/feed/list_by_user").get("user_id"));
        }
    }
}
