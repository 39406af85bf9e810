/*
 * Runs the new-moment page twice against one FormServer. First an UploadedImage marked failed is
 * placed straight into the view model's images map, and tapping Post must toast the upload-failed
 * message and send nothing; then the map is cleared, and Post must send the trimmed text with
 * empty photo_paths and the page must leave the stack. The page helper finds the NewFeedFragment
 * among the host's fragments so the waits can poll for it opening and closing.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import location.EasyLocation;
import testsupport.FormServer;

/**
 * Post a new moment (H10) through its page (route newFeed, checkAuth 24): while a picked photo's upload has
 * failed, Post shows "图片上传失败" and sends nothing; once that photo is gone, Post sends the text to
 * sns/feed/post and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NewFeedPostTest {

    @Test
    public void aFailedPhotoUploadHoldsThePostBackAndWithoutItThePostGoesOut() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        AclManager.aclInfo = new Gson().fromJson("{\"post_moment\":1}", AclInfo.class);
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/post", "{\"code\":0,\"result\":1,\"msg\":\"ok\"}").install();
            RouterHost host = ThemedRouterHost.start();
            shadowOf(host.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
            EasyLocation.locateTimeout = 200L;
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("newFeed", null, null, null);
            assertTrue(FormServer.await(() -> page(host) != null && page(host).getView() != null));
            NewFeedFragment page = page(host);
            ((EditText) page.requireView().findViewById(R.id.input)).setText("  first walk  ");

            // Skips picking and uploading: a failed entry is built by hand and stored under its
            // own id, which is the state the Post check looks for.
            UploadedImage failed = new UploadedImage("/sdcard/a.jpg", null, false);
            failed.error = "timeout";
            page.getViewModel().images.put(failed.id, failed);
            page.requireView().findViewById(R.id.post).performClick();
            // The location lookup answers after its timeout (main-looper clock).
            FormServer.awaitMain(() -> "图片上传失败".equals(FormServer.toast()));
            FormServer.idleFor(300);
            assertNull(server.lastForm("sns/feed/post"));

            page.getViewModel().images.clear();
            // Without this idle the second click would fall inside the window after the first tap
            // and never send.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); // Post takes taps again after 500 ms
            page.requireView().findViewById(R.id.post).performClick();
            FormServer.awaitMain(() -> server.lastForm("sns/feed/post") != null);
            // The input "  first walk  " arrives trimmed to "first walk", and with no images
            // photo_paths is sent as an empty string.
            assertEquals("first walk", server.form("sns/feed/post").get("content"));
            assertEquals("", server.form("sns/feed/post").get("photo_paths"));
            // A successful post closes the page, so the helper returns null once the fragment is
            // removed.
            FormServer.awaitMain(() -> page(host) == null);
        }
    }

    /**
     * Returns the first NewFeedFragment attached to the host, or null.
     */
    private static NewFeedFragment page(RouterHost host) {
        for (androidx.fragment.app.Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewFeedFragment) {
                return (NewFeedFragment) fragment;
            }
        }
        return null;
    }
}
