/*
 * Opens the feedback page through FeedbackSubmitTest.openWithScreenshot against a FormServer that
 * answers only the feedback endpoint, so the screenshot's upload fails. Once the view model holds
 * one image with an error, the test checks that its tile is back at full opacity, fills in the
 * description and taps save; the page must toast the upload-failed string and the server must
 * record no feedback form.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.nex3z.flowlayout.FlowLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** B18 rule: a screenshot whose upload failed holds the feedback back (the user is told; nothing is posted). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedbackHeldBackTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void aFailedScreenshotUploadHoldsTheFeedbackBack() throws Exception {
        try (FormServer server = new FormServer()) {
            // No upload endpoint answers: the upload fails (404).
            server.answer("profile/titan/feedback", "{\"result\":1,\"code\":0,\"data\":{}}").install();
            FeedbackFragment page = FeedbackSubmitTest.openWithScreenshot(server, temp);
            FragmentActivity activity = page.requireActivity();
            // Polls for the single picked image to carry an error, which marks its upload as
            // finished and failed.
            assertTrue(FormServer.await(() -> page.getViewModel().images.size() == 1
                    && page.getViewModel().images.values().iterator().next().error != null));
            // the failed screenshot's tile no longer shows as uploading (dimmed)
            assertEquals(1f, ((FlowLayout) page.requireView().findViewById(R.id.pictureFlow)).getChildAt(0).getAlpha(), 0f);

            ((EditText) page.requireView().findViewById(R.id.et_sug_desc)).setText("视频卡顿");
            page.requireView().findViewById(R.id.tv_save).performClick();

            assertTrue(FormServer.await(() -> activity.getString(R.string.feedback_image_upload_failed)
                    .equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
            // Idles 300 ms more so a late request would already be recorded before the emptiness
            // check.
            FormServer.idleFor(300);
            // An empty record for the feedback path means the feedback was never posted.
            assertTrue(server.forms.get("profile/titan/feedback").isEmpty());
        }
    }
}
