/*
 * Checks the new-moment page against an upload server that refuses images. A stored session and a
 * post_moment ACL open route newFeed over a loading page; the test types text, writes a small
 * cache file and feeds it through SelectPhotoCallback as the picker would. UploadHost points image
 * uploads at the local FormServer, whose upload/image answer carries code 4003, so the photo's
 * tile must end with its error view shown and its progress view gone. Tapping Post must then toast
 * the upload-failed message and leave sns/feed/post unrequested.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.localimage.SelectImageContext;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage;
import location.EasyLocation;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;
import testsupport.UploadHost;

/**
 * H10 with a photo the upload server refuses (route newFeed, the picker's photo through SelectPhotoCallback): its
 * tile stops its progress and shows the error, and Post says "图片上传失败" and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NewFeedPhotoRefusedTest {

    @Test
    public void aRefusedPhotoStopsUploadingAndHoldsThePostBack() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        AclManager.aclInfo = new Gson().fromJson("{\"post_moment\":1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            // sns/feed/post is answered with success, so its absence from the recorded forms shows
            // the page held the post back rather than the call failing.
            server.answer("upload/image", "{\"result\":0,\"code\":4003,\"msg\":\"image rejected\"}")
                    .answer("sns/feed/post", "{\"code\":0,\"result\":1,\"msg\":\"ok\"}").install();
            UploadHost.sendImagesTo(server);
            RouterHost host = ThemedRouterHost.start();
            shadowOf(host.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
            // Makes the location lookup that Post waits for give up after 200 ms on the
            // main-looper clock.
            EasyLocation.locateTimeout = 200L;
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("newFeed", null, null, null);
            FormServer.awaitMain(() -> host.find(NewFeedFragment.class) != null
                    && host.find(NewFeedFragment.class).getView() != null);
            NewFeedFragment page = host.find(NewFeedFragment.class);
            ((EditText) page.requireView().findViewById(R.id.input)).setText("beach");

            File photo = new File(host.getCacheDir(), "beach.jpg");
            // Writes a few bytes into the activity's cache directory so the picker callback gets a
            // real file path to upload.
            Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            new SelectPhotoCallback(page).invoke(new SelectImageContext(host, photo.getPath()));
            FlowLayout flow = page.requireView().findViewById(R.id.pictureFlow);
            // the tile's error text (errorText) shows once the upload is refused; its progress (R.id.progress) is gone
            FormServer.awaitMain(() -> flow.getChildAt(0) instanceof GalleryImage
                    && flow.getChildAt(0).findViewById(R.id.view5).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, flow.getChildAt(0).findViewById(R.id.view4_2).getVisibility());

            page.requireView().findViewById(R.id.post).performClick();
            // Stops on either toast so that, if the tile still counts as uploading, the next
            // assertion fails on the wrong message instead of the wait timing out.
            FormServer.awaitMain(() -> "图片上传失败".equals(FormServer.toast()) || "相片正在上传中...".equals(FormServer.toast()));
            assertEquals("图片上传失败", FormServer.toast());
            // Runs the main looper a further 300 ms so that a post sent late would already have
            // reached the server before the null check.
            FormServer.idleFor(300);
            assertNull(server.lastForm("sns/feed/post"));
        }
    }
}
