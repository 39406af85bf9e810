/*
 * Checks the album editor round trip from the profile page. A FormServer serves the profile with
 * an empty photo list and accepts profile/set_photos. The album row is polled for its add tile,
 * which opens EditGalleryFragment. Saving there must post exactly one set_photos form and close
 * the editor. It must also trigger one more profile/titan/info load, counted against the loads
 * seen before the click.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

/**
 * I12 from the profile page (route `profile`): the album row's add tile opens the album editor (editGallery); once
 * the editor saves and answers true, the profile page loads the profile again (profile/titan/info).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAlbumAddTileTest {

    @Test
    public void theAddTileOpensTheAlbumEditorAndASavedAlbumReloadsTheProfile() throws Exception {
        try (FormServer server = new FormServer()) {
            // The session id is stored before the host starts, so the requests the pages make can
            // carry it.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                            + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25},\"photo_list\":[]}}")
                    .answer("profile/set_photos", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}")
                    .install();
            ProfileEditPage page = NicknameEditAndLeaveTest.openProfile(host, new CopyOnWriteArrayList<>());
            ViewGroup album = page.requireView().findViewById(R.id.flow_images);
            FormServer.awaitMain(() -> addTile(album) != null);
            // Snapshot of the profile loads made so far, because opening the page has already
            // loaded it; the later wait compares against this count rather than a fixed number.
            int loads = server.forms.get("profile/titan/info").size();

            addTile(album).performClick();

            FormServer.awaitMain(() -> host.find(EditGalleryFragment.class) != null
                    && host.find(EditGalleryFragment.class).getView() != null);
            host.find(EditGalleryFragment.class).requireView().findViewById(R.id.save).performClick();
            // Waiting for exactly one extra load makes the reload after a saved album the signal
            // that the editor has finished.
            FormServer.awaitMain(() -> server.forms.get("profile/titan/info").size() == loads + 1);
            List<String> saved = server.forms.get("profile/set_photos");
            assertEquals(1, saved.size());
            assertTrue(host.find(EditGalleryFragment.class) == null);
        }
    }

    /** The album row's add tile (a plain image among the photo tiles), once shown. */
    private static View addTile(ViewGroup album) {
        // Scans the children in order and returns the first whose class is exactly ImageView; the
        // exact class check means children of any ImageView subclass do not match. It returns null
        // while no such child exists, and the awaitMain loop keeps polling on that.
        for (int i = 0; i < album.getChildCount(); i++) {
            if (album.getChildAt(i).getClass() == ImageView.class) {
                return album.getChildAt(i);
            }
        }
        return null;
    }
}
