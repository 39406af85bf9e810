/*
 * Runs the manual real-name page through two gallery picks, the id-card front and then the back,
 * both uploaded to a local FormServer. It types the name and the id number and clicks submit. It
 * waits until the recording router has opened authAuditing, then reads the name_auth form. The two
 * upload/image answers are queued in order, so the first upload gets the front url and the second
 * gets the back url.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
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
import app.localimage.SelectImageContext;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RecordingModalRouter;
import testsupport.UploadHost;

/** B12: both id-card photos are uploaded, then profile/titan/name_auth gets their urls with the name and id number; the auditing page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ManualRealNameAuthTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void bothCardPhotosAndTheDetailsAreSubmitted() throws Exception {
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        // The recording router replaces the real one, so navigation is captured for
        // router.opened() instead of showing pages.
        RecordingModalRouter router = RecordingModalRouter.install();
        try (FormServer server = new FormServer()) {
            server.answer("upload/image", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/id/front.jpg\"}}",
                            "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/id/back.jpg\"}}")
                    .answer("profile/titan/name_auth", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            // Sends the page's image uploads to this server, which makes the queued upload/image
            // answers the ones used.
            UploadHost.sendImagesTo(server);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ManualRealNameAuthPage page = new ManualRealNameAuthPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "manualRealNameAuth").commitNow();

            // The gallery hands back the front, then the back of the id card.
            File front = UploadHost.photoFile(temp, "front.jpg", "FRONTDATA");
            File back = UploadHost.photoFile(temp, "back.jpg", "BACKDATA");
            // isFrontImage tells the callback which side the photo is. It is set before each
            // callback, so the front ends up in photo_path1 and the back in photo_path2.
            page.isFrontImage = true;
            new SelectPhotoCallback(page).invoke(new SelectImageContext(activity, front.getPath()));
            // Waiting for realName to be filled keeps the two uploads in sequence, so the front
            // photo is matched with the first queued answer and not the second.
            assertTrue(MainClock.await(() -> !page.realName.isEmpty()));
            page.isFrontImage = false;
            new SelectPhotoCallback(page).invoke(new SelectImageContext(activity, back.getPath()));
            // After the back photo is handled, idNumber is non-empty, and only then are the edit
            // fields overwritten with the values the form must carry.
            assertTrue(MainClock.await(() -> !page.idNumber.isEmpty()));

            ((EditText) page.requireView().findViewById(R.id.name_edit)).setText("张三");
            ((EditText) page.requireView().findViewById(R.id.idNumber_edit)).setText("110101199001011234");
            page.requireView().findViewById(R.id.submit).performClick();

            // Opening authAuditing is the last step after submit, so once it is seen the name_auth
            // form has already been recorded.
            assertTrue(server.forms.toString(), MainClock.await(() -> router.opened("authAuditing") != null));
            Map<String, String> form = server.form("profile/titan/name_auth");
            // The form is parsed into a map. Here sid is compared as a decoded value, not as the
            // raw sid=... text that the other tests search for.
            assertEquals("sid-7", form.get("sid"));
            assertEquals("https://cdn.example/id/front.jpg", form.get("photo_path1"));
            assertEquals("https://cdn.example/id/back.jpg", form.get("photo_path2"));
            assertEquals("张三", form.get("name"));
            assertEquals("110101199001011234", form.get("card_no"));
        }
    }
}
