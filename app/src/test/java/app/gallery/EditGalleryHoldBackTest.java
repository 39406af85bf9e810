/*
 * Drives the album editor through a refused upload. The FormServer refuses upload/image and
 * accepts profile/set_photos. The page gets one server photo through its view model and one local
 * file through SelectPhotoResultAction, and the test waits until that file's tile shows its error
 * view. The first Save must toast, send nothing to set_photos, leave the route callback unfired
 * and keep the page. After the local tile's delete is clicked, a second Save posts only index "3",
 * and the callback receives TRUE. The tile helper finds tiles in the FlowLayout by image path. A
 * CopyOnWriteArrayList collects callback values that may arrive from another thread.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.localimage.SelectImageContext;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage;
import com.nex3z.flowlayout.FlowLayout;
import kotlin.Unit;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;
import testsupport.UploadHost;

/**
 * Edit the album (I12) with a refused upload: a picked photo the upload server refuses shows its error on its tile and
 * holds Save back ("图片上传失败", no profile/set_photos, the page stays); once its tile is deleted, Save sends the
 * photos left and the page answers true.
 */
@RunWith(RobolectricTestRunner.class)
public class EditGalleryHoldBackTest {

    /** The album tile showing the image at path, or null. */
    private static GalleryImage tile(FlowLayout flow, String path) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            View child = flow.getChildAt(i);
            // imageData.path holds the URL for a server photo and the file path for a picked one.
            // That lets this one helper find both kinds of tile.
            if (child instanceof GalleryImage && path.equals(((GalleryImage) child).imageData.path)) {
                return (GalleryImage) child;
            }
        }
        return null;
    }

    @Test
    public void aRefusedUploadHoldsSaveBackUntilItsTileIsDeleted() throws Exception {
        try (FormServer server = new FormServer()) {
            // The saved session id is stored before the host starts, so the upload and save
            // requests can read it.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("upload/image", "{\"result\":0,\"code\":4003,\"msg\":\"image rejected\"}")
                    .answer("profile/set_photos", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}")
                    .install();
            // Image uploads are pointed at the same server. This happens after install, so the
            // upload/image answer set above applies to them.
            UploadHost.sendImagesTo(server);
            host.router().pushRoute("loading", null, null, null);
            List<Object> results = new CopyOnWriteArrayList<>();
            host.router().pushRouteWithCallback("editGallery", null, null, null, result -> {
                // A null result is recorded as "closed", so even a closing without a value makes
                // results non-empty. That lets the later isEmpty check catch a page that closed
                // early.
                results.add(result == null ? "closed" : result);
                return Unit.INSTANCE;
            });
            assertTrue(FormServer.await(() -> host.find(EditGalleryFragment.class) != null
                    && host.find(EditGalleryFragment.class).getView() != null));
            EditGalleryFragment page = host.find(EditGalleryFragment.class);
            // The album starts with one server photo whose id is "3". That id is the only one
            // expected in indexes at the end.
            page.getViewModel().setPhotos(Collections.singletonList(new PhotoInfo("3", "http://img/a.jpg", null)));
            FlowLayout flow = page.requireView().findViewById(R.id.flowImages);

            // the picker hands the page a photo of the device
            File photo = new File(host.getCacheDir(), "beach.jpg");
            // The bytes are only file content. The test checks just the file name, beach.jpg, in
            // the upload form.
            Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            new SelectPhotoResultAction(page).invoke(new SelectImageContext(host, photo.getPath()));
            String picked = photo.getPath();
            // the tile's error text (errorText) shows once the upload is refused
            FormServer.awaitMain(() -> tile(flow, picked) != null
                    && tile(flow, picked).findViewById(R.id.view5).getVisibility() == View.VISIBLE);
            assertTrue(server.lastForm("upload/image").contains("filename=\"beach.jpg\""));
            assertEquals(View.GONE, tile(flow, "http://img/a.jpg").findViewById(R.id.view5).getVisibility());

            page.requireView().findViewById(R.id.save).performClick();
            FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals("图片上传失败", toast.getText().toString());
            // Idling after the toast gives any delayed save or callback the time to run, so that
            // the two checks below mean nothing was sent.
            FormServer.idleFor(300);
            assertNull(server.lastForm("profile/set_photos"));
            assertTrue(results.isEmpty());
            assertNotNull(host.find(EditGalleryFragment.class));

            // the tile's delete button (delete)
            tile(flow, picked).findViewById(R.id.gallery_image_view).performClick();
            FormServer.awaitMain(() -> tile(flow, picked) == null);
            assertNotNull(tile(flow, "http://img/a.jpg"));
            // Lets the page settle after the removal before Save is clicked again.
            FormServer.idleFor(600);
            page.requireView().findViewById(R.id.save).performClick();
            FormServer.awaitMain(() -> !results.isEmpty());
            Map<String, String> form = server.form("profile/set_photos");
            // With the refused photo removed, only "3" is left. Two photos would be joined with a
            // comma, as in "3,5".
            assertEquals("3", form.get("indexes"));
            assertEquals(Boolean.TRUE, results.get(0));
        }
    }
}
