/*
 * Opens the feedImageGallery route with a moment's like state passed in, then taps the gallery's
 * thumb-up button twice against FormServer answers for sns/feed/like and sns/feed/unlike. The
 * count goes from 6 to 7 and back to 6. The second tap waits until the button is clickable again,
 * and the unlike form must name moment 31. AclManager's static permission is set for the case and
 * cleared after it.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AclManager;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * H11/H13 in a moment's gallery (route feedImageGallery, checkAuth 37): its thumb-up button likes the moment (6 → 7),
 * a second tap takes the like back and the count is 6 again (thumbUpToggleCoroutine).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryLikeCountTest {

    @After
    public void dropAcl() {
        // aclInfo is static, so it is cleared here to keep the like permission from reaching later
        // tests.
        AclManager.aclInfo = null;
    }

    @Test
    public void likeThenUnlikeShowsTheOpenedCountAgain() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // Granting like_moment lets the thumb-up tap post its form.
        AclManager.aclInfo = new Gson().fromJson("{\"like_moment\":1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/like", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                    .answer("sns/feed/unlike", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHost host = ThemedRouterHost.start();
            // The route arguments describe one photo at index 0 for moment 31, with 6 likes and
            // not yet liked by the user.
            host.router().pushRoute("feedImageGallery", Map.of("urls", new ArrayList<>(List.of("http://127.0.0.1:9/a.jpg")),
                    "thumbnails", new ArrayList<>(List.of("http://127.0.0.1:9/a_s.jpg")), "index", 0,
                    "thumbCount", 6L, "feed_id", 31L, "already_thumb_up", false), null, null);
            assertTrue(FormServer.await(() -> host.find(FeedImageGalleryPage.class) != null
                    && host.find(FeedImageGalleryPage.class).getView() != null));
            TextView thumbUp = host.find(FeedImageGalleryPage.class).requireView().findViewById(R.id.thumb_up_btn);
            assertEquals("6", thumbUp.getText().toString());

            thumbUp.performClick();
            // The accepted like raises the count from 6 to 6 + 1 = 7.
            FormServer.awaitMain(() -> "7".contentEquals(thumbUp.getText()));
            // The second tap waits until the button is clickable again, which the test takes as
            // the end of the first request.
            FormServer.awaitMain(thumbUp::isClickable);
            thumbUp.performClick();
            // The test waits for both the unlike form and the count to leave 7.
            FormServer.awaitMain(() -> server.lastForm("sns/feed/unlike") != null && !"7".contentEquals(thumbUp.getText()));
            assertEquals("31", server.form("sns/feed/unlike").get("feed_id"));
            // The accepted unlike brings the count back to 7 - 1 = 6, the value the gallery opened
            // with.
            assertEquals("6", thumbUp.getText().toString());
        }
    }
}
