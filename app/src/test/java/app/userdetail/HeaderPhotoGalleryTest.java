package app.userdetail;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import app.media.GalleryFragment;
import com.google.android.material.card.MaterialCardView;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Open photos full screen (J13): the user page shows the header photos (and the album row, its first photo marked);
 * tapping one opens the gallery at it, which shows the photos at the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HeaderPhotoGalleryTest extends HostedPageTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAHeaderPhotoOpensTheGalleryAtIt() throws Exception {
        server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\"},\"photo_list1\":["
                + "{\"id\":\"p1\",\"url\":\"http://127.0.0.1/a.jpg\"},{\"id\":\"p2\",\"url\":\"http://127.0.0.1/b.jpg\"}]}}");
        UserDetailFragment page = openUserPage(77L);

        ViewGroup photos = page.requireView().findViewById(R.id.view_pager);
        FormServer.awaitMain(() -> photos.getChildCount() > 0);
        // the album row under the header marks the first photo with the theme's stroke colour (attr_user_album_image_model)
        ViewGroup album = page.requireView().findViewById(R.id.user_detail_album_recycler);
        FormServer.awaitMain(() -> album.getChildCount() > 0);
        assertEquals(0xFF, ((MaterialCardView) album.getChildAt(0)).getStrokeColor() >>> 24);
        photos.getChildAt(0).performClick();
        FormServer.awaitMain(() -> !pushes.isEmpty());

        assertEquals("gallery", pushes.get(0)[0]);
        Map<?, ?> gallery = (Map<?, ?>) pushes.get(0)[1];
        assertEquals(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"), gallery.get("urls"));
        assertEquals(0, gallery.get("index"));
        assertEquals(77L, gallery.get("userId"));

        // the gallery page the route names, with those arguments: the photos in its pager, at the tapped one
        GalleryFragment shown = new GalleryFragment();
        Bundle galleryArgs = new Bundle();
        galleryArgs.putStringArrayList("urls", new ArrayList<>((List<String>) gallery.get("urls")));
        galleryArgs.putStringArrayList("thumbnails", new ArrayList<>((List<String>) gallery.get("thumbnails")));
        galleryArgs.putInt("index", (Integer) gallery.get("index"));
        shown.setArguments(galleryArgs);
        page.requireActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        ViewPager pager = shown.requireView().findViewById(R.id.pager_3);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/2", ((TextView) shown.requireView().findViewById(R.id.gallery_fragment_text_view)).getText().toString());
    }
}
