package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
 * View moment photos full screen (H13): tapping a photo of a moment in the discover feed opens the moment's
 * gallery at that photo, with the moment's like count on its thumb-up button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedPhotoGalleryTest {

    @Test
    public void tappingAMomentsPhotoOpensItsGalleryAtThatPhoto() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":31,\"content\":\"sea\",\"like_total\":6,\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"},"
                    + "\"photo_list\":[{\"id\":\"a\",\"url\":\"http://127.0.0.1:9/a.jpg\",\"thumbnail_url\":\"http://127.0.0.1:9/a_s.jpg\"},"
                    + "{\"id\":\"b\",\"url\":\"http://127.0.0.1:9/b.jpg\"}]}]}}")
                    .install();

            RouterHostActivity host = RouterHostActivity.start();
            FeedsFragment page = new FeedsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
            assertTrue(FormServer.await(() -> list.getChildCount() == 1 && grid(list).getChildCount() == 2));

            grid(list).getChildAt(1).performClick();
            assertTrue(FormServer.await(() -> {
                FeedImageGalleryPage gallery = find(host, FeedImageGalleryPage.class);
                return gallery != null && gallery.getView() != null;
            }));
            View gallery = find(host, FeedImageGalleryPage.class).requireView();
            ViewPager pager = gallery.findViewById(R.id.pager_3);
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals(1, pager.getCurrentItem());
            assertEquals("2/2", ((TextView) gallery.findViewById(R.id.gallery_fragment_text_view)).getText().toString());
            TextView thumbUp = gallery.findViewById(R.id.thumb_up_btn);
            assertEquals(View.VISIBLE, thumbUp.getVisibility());
            assertEquals("6", thumbUp.getText().toString());
        }
    }

    private static ImageGrid grid(RecyclerView list) {
        return findGrid((ViewGroup) list.getChildAt(0));
    }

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

    private static <T> T find(RouterHostActivity host, Class<T> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
