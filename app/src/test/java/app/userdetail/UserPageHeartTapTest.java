/*
 * Pushes the user route over a themed router host, then taps the heart and checks the request, the
 * toast and which button is visible. The fake server answers the detail with is_liked false and
 * accepts the like. The session id and the static ACL are set before the server starts. The ACL is
 * reset after the test so it does not reach other classes.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.gson.Gson;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AclManager;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * J3 on another user's page (route `user`): a tap on the header's heart (checkAuth 41) likes the user (sns/like),
 * toasts "已喜欢" and the heart turns to "already liked" (LikeClickCoroutine).
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageHeartTapTest {

    @After
    public void dropAcl() {
        AclManager.aclInfo = null;
    }

    @Test
    public void theHeartLikesTheUser() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // An ACL with like set to 1, parsed with Gson from JSON.
        AclManager.aclInfo = new Gson().fromJson("{\"like\":1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":66,\"nickname\":\"Gus\",\"is_liked\":false},\"photo_list1\":[],"
                    + "\"in_black_list\":false}}")
                    .answer("sns/like", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHost host = ThemedRouterHost.start();
            // The route gets only a UserInfo for user 66; the page fetches the rest of the detail
            // from the server.
            host.router().pushRoute("user", Map.of("userInfo", new UserInfo(66L, "Gus")), null, null);
            assertTrue(FormServer.await(() -> host.find(UserDetailFragment.class) != null
                    && host.find(UserDetailFragment.class).getView() != null));
            UserDetailFragment page = host.find(UserDetailFragment.class);
            // Waits for the liked value to be exactly FALSE from the served detail, not merely
            // unset, so the tap starts from the unliked state.
            FormServer.awaitMain(() -> Boolean.FALSE.equals(page.getUserViewModel().getLiked().getValue()));

            page.requireView().findViewById(R.id.likeBtn).performClick();
            // Waiting on the already-liked button rather than on the request covers both the
            // request and the view update.
            FormServer.awaitMain(() -> page.requireView().findViewById(R.id.alreadyLikeBtn).getVisibility() == View.VISIBLE);
            assertEquals("66", server.form("sns/like").get("user_ids"));
            assertEquals("已喜欢", FormServer.toast());
            // Once liked, the plain heart is hidden, not just covered.
            assertEquals(View.GONE, page.requireView().findViewById(R.id.likeBtn).getVisibility());
        }
    }
}
