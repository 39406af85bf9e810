/*
 * Opens the user page through HostedPageTestBase for a user whose detail reply has an avatar but
 * no photo_list1. The header pager must still get a page, and tapping it must push the gallery
 * route with only the avatar url. Pushed routes are read from the base class's pushes list, each
 * entry holding the route name at index 0 and its argument map at index 1.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.view.ViewGroup;
import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * J1 another user's page for a user without photos: the header shows her avatar (as
 * e2/UserPage does), and its tap opens that avatar full screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HeaderAvatarWithoutPhotosTest extends HostedPageTestBase {

    @Test
    public void theHeaderShowsHerAvatar() throws Exception {
        server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":78,\"nickname\":\"Ida\",\"avatar\":\"http://127.0.0.1/ida.jpg\"}}}");
        UserDetailFragment page = openUserPage(78L);

        ViewGroup photos = page.requireView().findViewById(R.id.view_pager);
        // awaitMain holds until the pager has been filled from the detail reply, so there is a
        // child to click.
        FormServer.awaitMain(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        FormServer.awaitMain(() -> !pushes.isEmpty());

        assertEquals("gallery", pushes.get(0)[0]);
        assertEquals(Collections.singletonList("http://127.0.0.1/ida.jpg"), ((Map<?, ?>) pushes.get(0)[1]).get("urls"));
    }
}
