/*
 * Tests the photo grid of a discover moment and the gallery it opens, with FeedsFragment in
 * Robolectric against a local FormServer. The first case taps the second photo and checks the
 * gallery's pager, its position label and the like count on its thumb-up button. The second case
 * checks the overflow label on the ninth cell before and after a refresh changes the photo count.
 * The helpers find views by walking the view tree, find fragments through the fragment manager,
 * and capture drawn text with a recording Canvas.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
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

    /** Each case's server answers the moments: the service FeedsApi keeps from the case before is dropped. */
    @Before
    public void forgetFeedsService() throws ReflectiveOperationException {
        // The field named instance is looked up on the class of FeedsApi's Companion.
        FormServer.forgetCachedService(FeedsApi.Companion.getClass(), "instance");
    }

    @Test
    public void tappingAMomentsPhotoOpensItsGalleryAtThatPhoto() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        try (FormServer server = new FormServer()) {
            // One moment with like_total 6 and two photos; only the first has a thumbnail_url, and
            // the photo URLs are local addresses whose loading is never checked.
            server.answer("sns/feed/list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":31,\"content\":\"sea\",\"like_total\":6,\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"},"
                    + "\"photo_list\":[{\"id\":\"a\",\"url\":\"http://127.0.0.1:9/a.jpg\",\"thumbnail_url\":\"http://127.0.0.1:9/a_s.jpg\"},"
                    + "{\"id\":\"b\",\"url\":\"http://127.0.0.1:9/b.jpg\"}]}]}}")
                    .install();

            RouterHostActivity host = RouterHostActivity.start();
            FeedsFragment page = new FeedsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
            // The test waits both for the row and for its grid to hold the moment's two photo
            // cells.
            assertTrue(FormServer.await(() -> list.getChildCount() == 1 && grid(list).getChildCount() == 2));

            // Tapping the cell at index 1, the second photo, should open the gallery at that
            // photo.
            grid(list).getChildAt(1).performClick();
            // The gallery fragment is added asynchronously, so the test waits until it exists and
            // has a view.
            assertTrue(FormServer.await(() -> {
                FeedImageGalleryPage gallery = find(host, FeedImageGalleryPage.class);
                return gallery != null && gallery.getView() != null;
            }));
            View gallery = find(host, FeedImageGalleryPage.class).requireView();
            ViewPager pager = gallery.findViewById(R.id.pager_3);
            // The pager holds one page per photo of the moment: 2.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals(1, pager.getCurrentItem());
            // The label shows the position as index + 1 over the total: 1 + 1 = 2, giving "2/2".
            assertEquals("2/2", ((TextView) gallery.findViewById(R.id.gallery_fragment_text_view)).getText().toString());
            TextView thumbUp = gallery.findViewById(R.id.thumb_up_btn);
            assertEquals(View.VISIBLE, thumbUp.getVisibility());
            // The thumb-up text is the moment's like_total, 6.
            assertEquals("6", thumbUp.getText().toString());
        }
    }

    /** A moment of 12 photos shows 9, the ninth saying "+3"; refreshed to 9 photos, the ninth says nothing more. */
    @Test
    public void aMomentRefreshedToNinePhotosShowsNoHiddenCount() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        try (FormServer server = new FormServer()) {
            // The first list answer has 12 photos and the refresh answer has 9, served in that
            // order.
            server.answer("sns/feed/list", moment("sea", 12), moment("sea again", 9)).install();
            RouterHostActivity host = RouterHostActivity.start();
            FeedsFragment page = new FeedsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
            // nine photos show; the ninth says how many more there are
            assertTrue(FormServer.await(() -> list.getChildCount() == 1 && grid(list).getChildCount() == 9));
            // The ninth cell (index 8) draws the photos left over: 12 - 9 = 3, shown as "+3".
            assertTrue(drawnTexts(grid(list).getChildAt(8)).contains("+3"));

            SmartRefreshLayout refresh = page.requireView().findViewById(R.id.layout);
            // autoRefresh makes the second sns/feed/list request, which gets the 9-photo answer.
            assertTrue(refresh.autoRefresh());
            // The test waits for the new content "sea again", so the grid it checks is the
            // refreshed one.
            assertTrue(FormServer.await(() -> list.getChildCount() == 1 && FormServer.showsText(list.getChildAt(0), "sea again")));
            assertEquals(9, grid(list).getChildCount());
            // With exactly 9 photos nothing is hidden, so the reused ninth cell must draw no text
            // at all, not a leftover "+3".
            assertEquals(List.of(), drawnTexts(grid(list).getChildAt(8)));
        }
    }

    /** The answer of sns/feed/list: moment 31 with its content and that many photos. */
    private static String moment(String content, int photos) {
        // The photos are joined with commas, each with id p plus its index; for 2 photos this
        // gives {"id":"p0",...0.jpg} and {"id":"p1",...1.jpg}.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < photos; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":\"p").append(i).append("\",\"url\":\"http://127.0.0.1:9/").append(i).append(".jpg\"}");
        }
        return "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"list\":["
                + "{\"id\":31,\"content\":\"" + content + "\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"},"
                + "\"photo_list\":[" + list + "]}]}}";
    }

    /** The texts a photo cell draws over its picture. */
    private static List<String> drawnTexts(View cell) {
        List<String> texts = new ArrayList<>();
        // A Canvas subclass records every drawText string; the pixels go to a throwaway 100×100
        // bitmap and only the texts are kept.
        cell.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static ImageGrid grid(RecyclerView list) {
        // The grid is taken from the list's first row.
        return findGrid((ViewGroup) list.getChildAt(0));
    }

    /**
     * The search is depth-first in child order and returns the first ImageGrid found, or null when
     * the group holds none.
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
     * This returns the first of the manager's fragments that is an instance of type, or null when
     * none is.
     */
    private static <T> T find(RouterHostActivity host, Class<T> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
