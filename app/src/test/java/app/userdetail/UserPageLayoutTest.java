/*
 * Opens the user page for a user with one photo and compares the window positions of the photo
 * pager, the tab strip and the tab pager to check their vertical order. The measurements are taken
 * only after the photo pager has children and a height, so the views are laid out by then.
 */
package app.userdetail;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.view.ViewGroup;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * J1 another user's page (route `user`): her photos show in the header, above the tab strip, and the tabs' pages
 * (her details, her moments) under the strip.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageLayoutTest {

    @Test
    public void thePhotosAreInTheHeaderAndTheTabPagesUnderTheStrip() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":68,\"nickname\":\"Ivy\"},\"photo_list1\":["
                    + "{\"id\":\"p1\",\"url\":\"http://127.0.0.1/a.jpg\"}],\"in_black_list\":false}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            UserDetailFragment page = host.openOver("user", Map.of("userInfo", new UserInfo(68L, "Ivy")),
                    UserDetailFragment.class, new ArrayList<>());
            ViewGroup photos = page.requireView().findViewById(R.id.view_pager);
            // Waits for a child and a non-zero height, since positions read before layout would
            // not reflect the final arrangement.
            FormServer.awaitMain(() -> photos.getChildCount() > 0 && photos.getHeight() > 0);

            int photosTop = top(photos);
            int stripTop = top(page.requireView().findViewById(R.id.tabs));
            // The strip's bottom is its top plus its height, both in window pixels.
            int stripBottom = stripTop + page.requireView().findViewById(R.id.tabs).getHeight();
            int tabPagesTop = top(page.requireView().findViewById(R.id.pager));
            assertTrue("photos at " + photosTop + ", strip at " + stripTop, photosTop < stripTop);
            // Equal is allowed, so tab pages that start right at the strip's lower edge still
            // pass.
            assertTrue("tab pages at " + tabPagesTop + ", strip ends at " + stripBottom, tabPagesTop >= stripBottom);
        }
    }

    /**
     * Returns the view's y in window coordinates, index 1 of the array getLocationInWindow fills
     * (index 0 is x). Window coordinates make views in different parents comparable.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
