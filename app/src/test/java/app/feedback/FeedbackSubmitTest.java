/*
 * Covers a full feedback submit. openWithScreenshot, also used by FeedbackHeldBackTest, installs
 * ApiHelper's failure hook, a recording modal router and image uploads to the FormServer, adds
 * FeedbackFragment to a bare FragmentActivity and hands it a temporary screenshot through
 * PhotoSelectedHandler, which starts the upload at once. The test waits for the upload to finish,
 * checks the image took the url from the upload/image answer, then types a description, taps save
 * and expects the feedback form to hold the sid, the first reason, the text and that url.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.IOException;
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
import app.feed.UploadedImage;
import app.localimage.SelectImageContext;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RecordingModalRouter;
import testsupport.UploadHost;

/** B18: a picked screenshot is uploaded at once; the feedback goes to profile/titan/feedback with the reason, the text and the screenshot's url. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedbackSubmitTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The feedback page over a plain activity (images uploaded to server, failures logged), handed the screenshot the
     * gallery picked.
     */
    static FeedbackFragment openWithScreenshot(FormServer server, TemporaryFolder temp) throws IOException {
        // Replaces the API failure handler with one that only logs the failure, so a failed call
        // such as the refused upload in FeedbackHeldBackTest is logged and the test carries on.
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        RecordingModalRouter.install();
        UploadHost.sendImagesTo(server);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackFragment page = new FeedbackFragment();
        // commitNow attaches the fragment and creates its view synchronously, so the handler below
        // can work with the page right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "feedback").commitNow();

        // The gallery hands back the picked screenshot.
        File shot = UploadHost.photoFile(temp, "shot.jpg", "JPEGDATA");
        new PhotoSelectedHandler(page).invoke(new SelectImageContext(activity, shot.getPath()));
        return page;
    }

    @Test
    public void theFeedbackCarriesReasonTextAndUploadedScreenshot() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("upload/image", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/fb/1.jpg\",\"path\":\"fb/1.jpg\"}}")
                    .answer("profile/titan/feedback", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            FeedbackFragment page = openWithScreenshot(server, temp);
            FragmentActivity activity = page.requireActivity();
            // Waits until the one picked image has stopped uploading before its url is read.
            assertTrue(FormServer.await(() -> page.getViewModel().images.size() == 1
                    && !page.getViewModel().images.values().iterator().next().isUploading()));
            UploadedImage image = page.getViewModel().images.values().iterator().next();
            assertEquals("https://cdn.example/fb/1.jpg", image.url);

            ((EditText) page.requireView().findViewById(R.id.et_sug_desc)).setText("视频卡顿");
            page.requireView().findViewById(R.id.tv_save).performClick();

            assertTrue(FormServer.await(() -> server.lastForm("profile/titan/feedback") != null));
            Map<String, String> form = server.form("profile/titan/feedback");
            assertEquals("sid-7", form.get("sid"));
            // With no reason picked, the form's type is the first entry of the feedback_reasons
            // array.
            assertEquals(activity.getResources().getStringArray(R.array.feedback_reasons)[0], form.get("type"));
            assertEquals("视频卡顿", form.get("content"));
            assertEquals("https://cdn.example/fb/1.jpg", form.get("pictures"));
        }
    }
}
