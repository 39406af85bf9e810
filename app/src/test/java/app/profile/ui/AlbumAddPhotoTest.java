package app.profile.ui;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.gallery.EditGalleryFragment;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** I12 from the profile page: the album's add button opens editGallery (the shared listener's case 25). */
@RunWith(RobolectricTestRunner.class)
public class AlbumAddPhotoTest {

    @Test
    public void theAlbumsAddButtonOpensTheGalleryEditor() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}").install();
            List<Object> closed = new CopyOnWriteArrayList<>();
            ProfileEditPage page = NicknameEditAndLeaveTest.openProfile(host, closed);
            ViewGroup album = page.requireView().findViewById(R.id.flow_images);
            assertTrue(FormServer.await(() -> album.getChildCount() > 0));

            album.getChildAt(album.getChildCount() - 1).performClick();

            assertTrue(FormServer.await(() -> host.find(EditGalleryFragment.class) != null));
        }
    }
}
