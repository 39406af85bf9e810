/*
 * Lets the user like moments by setting AclManager.aclInfo with like_moment 1, and resets it after
 * the test. It then shows a FeedsFragment whose one moment (31, six likes, one photo) comes from
 * the FormServer. The test taps the photo in the moment's ImageGrid, waits for a
 * FeedImageGalleryPage with a view, and taps its like button. It waits until sns/feed/like was
 * posted and the page marks the moment liked, then closes the gallery. The feed's view model must
 * then hold the moment as liked with seven likes, and the row must show "7".
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.feed2.FeedsFragment;
import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;
import cn.jalvatra.android.widget.grid.ImageGrid;
import testsupport.FormServer;

/**
 * H11/H13 from the discover feed: a moment liked in its gallery (opened from the feed's photo) is liked in the feed
 * once the gallery closes, its count one up (the like state FeedImageGalleryPage hands back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedGalleryLikeBackTest {

    /**
     * aclInfo is static, so it is cleared after the test and later tests do not inherit
     * like_moment 1.
     */
    @After
    public void dropAcl() {
        AclManager.aclInfo = null;
    }

    @Test
    public void aLikeInTheGalleryShowsInTheFeed() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        // like_moment 1 is the value under which the like here goes through.
        AclManager.aclInfo = new Gson().fromJson("{\"like_moment\":1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":31,\"content\":\"sea\",\"like_total\":6,\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"},"
                    + "\"photo_list\":[{\"id\":\"a\",\"url\":\"http://127.0.0.1:9/a.jpg\"}]}]}}")
                    .answer("sns/feed/like", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHostActivity host = RouterHostActivity.start();
            // the gallery closes onto the page below it (the home page in the app; here the loading overlay)
            host.getRouter().pushRoute("loading", null, null, null);
            FeedsFragment page = new FeedsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
            // Waits for one row whose grid has one cell, matching the single entry in photo_list.
            assertTrue(FormServer.await(() -> list.getChildCount() == 1 && grid((ViewGroup) list.getChildAt(0)) != null
                    && grid((ViewGroup) list.getChildAt(0)).getChildCount() == 1));

            grid((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            // A one-element array, because the lambda can only capture effectively final locals
            // but must hand back the page it finds.
            FeedImageGalleryPage[] gallery = new FeedImageGalleryPage[1];
            assertTrue(FormServer.await(() -> {
                for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                    // Only a page with a view counts, since requireView is called on it next.
                    if (f instanceof FeedImageGalleryPage && f.getView() != null) gallery[0] = (FeedImageGalleryPage) f;
                }
                return gallery[0] != null;
            }));
            gallery[0].requireView().findViewById(R.id.thumb_up_btn).performClick();
            // Waits for both the posted request and the page's own liked flag, so that the close
            // hands back the liked state.
            FormServer.awaitMain(() -> server.lastForm("sns/feed/like") != null && gallery[0].alreadyThumbUp);
            gallery[0].requireView().findViewById(R.id.close_button).performClick();

            // The like reaches the feed's model through the gallery closing; it waits until the
            // model shows it.
            FormServer.awaitMain(() -> page.getViewModel().getFeeds().getValue().get(0).getUserIsThumbUp());
            FeedsModel moment = page.getViewModel().getFeeds().getValue().get(0);
            // 6 likes from the answer plus this one gives 7.
            assertEquals(7L, moment.getThumbUpCount());
            // The row's view must show the new count as well as the model.
            FormServer.awaitMain(() -> FormServer.showsText(list.getChildAt(0), "7"));
        }
    }

    /**
     * Searches depth-first in child order and returns the first ImageGrid found, or null if the
     * tree holds none.
     */
    private static ImageGrid grid(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ImageGrid) return (ImageGrid) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                ImageGrid inner = grid((ViewGroup) group.getChildAt(i));
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
