/*
 * Runs the real-person page with a selfie already chosen. On submit the page uploads the file to
 * upload/image and sends the returned url to human_auth. It then opens authAuditing with a title
 * argument. The local FormServer records both forms, and the recording router captures the
 * navigation call with its arguments.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.util.Map;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RecordingModalRouter;
import testsupport.UploadHost;

/** B10: the chosen selfie is uploaded, its url goes to profile/titan/human_auth, and the auditing page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RealPersonAuthTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void theSelfieIsUploadedAndSubmittedForReview() throws Exception {
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        RecordingModalRouter router = RecordingModalRouter.install();
        try (FormServer server = new FormServer()) {
            server.answer("upload/image", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/face/9.jpg\",\"path\":\"face/9.jpg\"}}")
                    .answer("profile/titan/human_auth", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            UploadHost.sendImagesTo(server);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            RealPersonAuthPage page = new RealPersonAuthPage();
            Bundle args = new Bundle();
            // canGoBack is passed as a fragment argument before the page is attached, so the page
            // can read it during creation.
            args.putBoolean("canGoBack", true);
            page.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "realPersonAuth").commitNow();

            // The camera or gallery has handed back the selfie.
            File selfie = UploadHost.photoFile(temp, "selfie.jpg", "JPEGDATA");
            // imagePath is set directly, skipping the camera and gallery; the upload reads this
            // file.
            page.imagePath = selfie.getPath();
            page.requireView().findViewById(R.id.page_auth_real_person_submit).performClick();

            assertTrue(server.forms.toString(), MainClock.await(() -> router.opened("authAuditing") != null));
            // The upload form has to contain the file's bytes, which shows that the chosen file
            // was the one sent.
            assertTrue(server.lastForm("upload/image").contains("JPEGDATA"));
            String submitted = server.lastForm("profile/titan/human_auth");
            // photo_path carries the url field from the upload answer, not its path field, and it
            // is form-encoded, so ':' and '/' appear as %3A and %2F.
            assertTrue(submitted, submitted.contains("sid=sid-7") && submitted.contains("photo_path=https%3A%2F%2Fcdn.example%2Fface%2F9.jpg"));
            // Index 1 of the recorded call is the argument map given with the route, and its title
            // must be the auth_info string.
            assertEquals(activity.getString(R.string.auth_info), ((Map<?, ?>) router.opened("authAuditing")[1]).get("title"));
        }
    }
}
