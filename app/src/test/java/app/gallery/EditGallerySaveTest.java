package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.PhotoInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** Edit the album (I12): Save on the editGallery page posts the album to profile/set_photos and answers true. */
@RunWith(RobolectricTestRunner.class)
public class EditGallerySaveTest {

    @Test
    public void saveSendsTheAlbumAndAnswersTrue() throws Exception {
        try (FormServer server = new FormServer()) {
            // App's sid getter reads the saved session: without one the call fails before it is sent
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("profile/set_photos", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}").install();
            // the page closes onto the page below it
            List<Object> results = new CopyOnWriteArrayList<>();
            EditGalleryFragment page = host.openOver("editGallery", EditGalleryFragment.class, results);
            page.getViewModel().setPhotos(Arrays.asList(
                    new PhotoInfo("3", "http://img/a.jpg", null), new PhotoInfo("5", "http://img/b.jpg", null)));
            FormServer.idleFor(100);

            page.requireView().findViewById(R.id.save).performClick();

            assertTrue(FormServer.await(() -> server.lastForm("profile/set_photos") != null));
            Map<String, String> form = server.form("profile/set_photos");
            assertEquals("sid-7", form.get("sid"));
            assertEquals("3,5", form.get("indexes"));
            // the page waits 200 ms after the toast before it answers
            FormServer.awaitMain(() -> !results.isEmpty());
            assertEquals(Boolean.TRUE, results.get(0));
        }
    }
}
