package app.feedback;

import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiHelper;
import app.localimage.SelectImageContext;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RecordingModalRouter;
import testsupport.UploadHost;

/** B18 rule: a screenshot whose upload failed holds the feedback back (the user is told; nothing is posted). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedbackHeldBackTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void aFailedScreenshotUploadHoldsTheFeedbackBack() throws Exception {
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        RecordingModalRouter.install();
        try (FormServer server = new FormServer()) {
            // No upload endpoint answers: the upload fails (404).
            server.answer("profile/titan/feedback", "{\"result\":1,\"code\":0,\"data\":{}}").install();
            UploadHost.sendImagesTo(server);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FeedbackFragment page = new FeedbackFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "feedback").commitNow();

            // The gallery hands back the picked screenshot.
            File shot = UploadHost.photoFile(temp, "shot.jpg", "JPEGDATA");
            new PhotoSelectedHandler(page).invoke(new SelectImageContext(activity, shot.getPath()));
            assertTrue(FormServer.await(() -> page.getViewModel().images.size() == 1
                    && page.getViewModel().images.values().iterator().next().error != null));

            ((EditText) page.requireView().findViewById(R.id.et_sug_desc)).setText("视频卡顿");
            page.requireView().findViewById(R.id.tv_save).performClick();

            assertTrue(FormServer.await(() -> activity.getString(R.string.feedback_image_upload_failed)
                    .equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
            FormServer.idleFor(300);
            assertTrue(server.forms.get("profile/titan/feedback").isEmpty());
        }
    }
}
