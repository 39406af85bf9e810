/*
 * Checks, under Robolectric, that opening the `user` route for a user whose detail reply sets
 * is_liked to true ends with the already-liked heart visible and the like button gone. A stubbed
 * FormServer answers user/titan/detail and a themed router host pushes the route. The test first
 * waits for the fragment and its view. It then waits on the main looper for the page's liked value
 * to turn true, and only after that reads the two views.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * The header's heart on another user's page (J3, route `user`): for a user I already like (the detail's is_liked) the
 * page shows "already liked" and not the like button (LikeStateObserver on UserPageViewModel.liked).
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageLikeStateTest {

    @Test
    public void aUserIAlreadyLikeShowsTheAlreadyLikedButton() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":66,\"nickname\":\"Gus\",\"is_liked\":true},\"photo_list1\":[],"
                    + "\"in_black_list\":false}}").install();
            RouterHost host = ThemedRouterHost.start();
            host.router().pushRoute("user", Map.of("userInfo", new UserInfo(66L, "Gus")), null, null);
            assertTrue(FormServer.await(() -> host.find(UserDetailFragment.class) != null
                    && host.find(UserDetailFragment.class).getView() != null));
            UserDetailFragment page = host.find(UserDetailFragment.class);
            // Reading the views before liked turns true would race the detail reply.
            // Boolean.TRUE.equals also treats a value that is still null as not yet liked.
            FormServer.awaitMain(() -> Boolean.TRUE.equals(page.getUserViewModel().getLiked().getValue()));

            assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.alreadyLikeBtn).getVisibility());
            assertEquals(View.GONE, page.requireView().findViewById(R.id.likeBtn).getVisibility());
        }
    }
}
