/*
 * Exercises the report page against a fake server in two tests. One fills the note and saves, then
 * reads the sent form and the page's result. The other puts an uploaded photo straight into the
 * view model and taps its tile to remove it. Both tests open the page through the open helper with
 * the same user arguments. The inherited results list gains an entry when the page hands back its
 * result.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.feed.UploadedImage;
import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Report a user (J8): the first reason is preselected; saving sends tools/report with the reason and text, then closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ReportUserTest extends HostedPageTestBase {

    @Test
    public void theReportCarriesTheReasonAndTextAndClosesThePage() throws Exception {
        server.answer("tools/report", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        FragmentActivity activity = themedActivity();
        ReportUserFragment page = open(activity);

        assertEquals("Gus", ((TextView) page.requireView().findViewById(R.id.tv_to)).getText().toString());
        // Read from the resource array rather than written out, so the check holds whatever text
        // index 0 has; no reason is tapped, so the first one must be sent.
        String firstReason = activity.getResources().getStringArray(R.array.report_reasons)[0];
        ((EditText) page.requireView().findViewById(R.id.et_sug_desc)).setText(" spam\nlinks ");
        page.requireView().findViewById(R.id.tv_save).performClick();
        FormServer.awaitMain(() -> !results.isEmpty());

        Map<String, String> form = server.form("tools/report");
        assertEquals("88", form.get("user_id"));
        assertEquals(firstReason, form.get("reason"));
        // The note " spam\nlinks " arrives as "spamlinks". The spaces and the line break are all
        // removed, not only trimmed at the ends.
        assertEquals("spamlinks", form.get("note"));
        assertEquals("report", form.get("type"));
        // Each result is a two-element array, with null as the first entry and the page's class as
        // the second.
        assertNull(results.get(0)[0]);
        assertEquals(ReportUserFragment.class, results.get(0)[1]);
    }

    /** A photo's delete button drops it from the report and says so (RemoveItemAction). */
    @Test
    public void deletingAPhotoDropsItAndSaysSo() throws Exception {
        FragmentActivity activity = themedActivity();
        ReportUserFragment page = open(activity);
        // Putting the photo into the images map under its own id and calling refreshPhotoList
        // builds its tile without any upload.
        UploadedImage photo = new UploadedImage("/tmp/a.jpg", "https://img/a.jpg", false);
        page.getViewModel().images.put(photo.id, photo);
        page.getViewModel().refreshPhotoList();
        ViewGroup pictures = page.requireView().findViewById(R.id.pictureFlow);
        // One photo gives two children, the photo's tile plus one more child that stays after the
        // photo is removed.
        assertEquals(2, pictures.getChildCount());

        // The click lands on the tile's image view. Idling the main looper lets the removal and
        // the toast run before the checks.
        pictures.getChildAt(0).findViewById(R.id.gallery_image_view).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(page.getViewModel().images.isEmpty());
        assertEquals(1, pictures.getChildCount());
        assertEquals(activity.getString(R.string.image_removal_handler_text), FormServer.toast());
    }

    /**
     * Commits the page at once, so its view exists when this returns. The userId of 88 is what the
     * first test expects as user_id.
     */
    private static ReportUserFragment open(FragmentActivity activity) {
        ReportUserFragment page = new ReportUserFragment();
        Bundle args = new Bundle();
        args.putString("nickname", "Gus");
        args.putLong("userId", 88L);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
