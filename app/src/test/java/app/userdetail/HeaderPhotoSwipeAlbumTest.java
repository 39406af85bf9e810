/*
 * Loads a user with two photos and waits until the album row has both cards. It then moves the
 * header pager to the second photo. The album's mark must follow: the second card gains a stroke
 * width above zero, and the first card's width drops to zero.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.card.MaterialCardView;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * J1/J13 another user's page: a header photo swiped to moves the album row's mark (its stroke) to that photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HeaderPhotoSwipeAlbumTest extends HostedPageTestBase {

    @Test
    public void swipingTheHeaderMarksThatPhotoInTheAlbum() throws Exception {
        server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":78,\"nickname\":\"Ada\"},\"photo_list1\":["
                + "{\"id\":\"p1\",\"url\":\"http://127.0.0.1/a.jpg\"},{\"id\":\"p2\",\"url\":\"http://127.0.0.1/b.jpg\"}]}}");
        UserDetailFragment page = openUserPage(78L);

        ViewPager photos = page.requireView().findViewById(R.id.view_pager);
        ViewGroup album = page.requireView().findViewById(R.id.user_detail_album_recycler);
        // Waiting for exactly two album children ensures both cards exist before the swipe, so
        // index 1 is valid for both the pager and the album.
        FormServer.awaitMain(() -> album.getChildCount() == 2);

        photos.setCurrentItem(1);

        FormServer.awaitMain(() -> ((MaterialCardView) album.getChildAt(1)).getStrokeWidth() > 0);
        assertEquals(0, ((MaterialCardView) album.getChildAt(0)).getStrokeWidth());
    }
}
