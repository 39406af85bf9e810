/*
 * Loads the discover feed from a FormServer whose sns/feed/list answer holds one moment with one
 * photo, posted by user 77, the same uid stored in LoginStore. FeedsFragment is added straight
 * into a RouterHostActivity; the test waits for the row and its ImageGrid tile, taps the tile, and
 * expects the FeedImageGalleryPage it opens to hide its whole action button container. findGrid
 * searches a row's view tree for the grid, and find locates the gallery among the host's
 * fragments.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.feed2.FeedsFragment;
import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.grid.ImageGrid;
import testsupport.FormServer;

/**
 * H13 from the discover feed: the gallery of my own moment offers no gift/say-hi or chat button (the gallery
 * hides them for user id 0, which the timeline's opener passes for my own moments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OwnMomentGalleryTest {

    @Test
    public void myOwnMomentsGalleryShowsNoGiftOrChatButton() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        try (FormServer server = new FormServer()) {
            // The moment's user_info.user_id equals the stored uid 77, which is what makes it my
            // own moment.
            server.answer("sns/feed/list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":41,\"content\":\"mine\",\"like_total\":2,\"user_info\":{\"user_id\":77,\"nickname\":\"Me\",\"sex\":2},"
                    + "\"photo_list\":[{\"id\":\"a\",\"url\":\"http://127.0.0.1:9/a.jpg\"}]}]}}")
                    .install();

            RouterHostActivity host = RouterHostActivity.start();
            FeedsFragment page = new FeedsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
            // Waits until the list has bound exactly one row and that row's grid holds one tile,
            // because the click below needs that tile view.
            assertTrue(FormServer.await(() -> list.getChildCount() == 1 && findGrid((ViewGroup) list.getChildAt(0)).getChildCount() == 1));

            findGrid((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            assertTrue(FormServer.await(() -> {
                FeedImageGalleryPage gallery = find(host);
                return gallery != null && gallery.getView() != null;
            }));
            View gallery = find(host).requireView();
            assertEquals(View.GONE, gallery.findViewById(R.id.action_btn_container).getVisibility());
        }
    }

    /**
     * Depth-first search of a row's views: returns the first ImageGrid met, checking each child
     * before descending into it, or null when the tree holds none.
     */
    private static ImageGrid findGrid(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageGrid) {
                return (ImageGrid) child;
            }
            if (child instanceof ViewGroup) {
                ImageGrid inner = findGrid((ViewGroup) child);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Returns the gallery fragment once it is attached, else null, for the wait to poll.
     */
    private static FeedImageGalleryPage find(RouterHostActivity host) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedImageGalleryPage) {
                return (FeedImageGalleryPage) fragment;
            }
        }
        return null;
    }
}
