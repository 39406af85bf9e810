/*
 * Runs the face-verification flow of the real-name page against canned answers on a FormServer.
 * The face photo is uploaded first by calling the page's suspend upload directly. The details are
 * typed in and the start button is clicked. The test waits until the page marks itself as waiting
 * for a result and checks the init form. Pausing and resuming the activity then sets off the
 * query, the confirm and the navigation to authAuditing. The certify id from the init answer has
 * to come back in both the query form and the confirm form.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.android.controller.ActivityController;
import java.io.File;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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

/**
 * B9: with name, id number and an uploaded face photo, the start button asks profile/titan/alipay_human_auth_init
 * for a certify id; back on the page the result is queried (alipay_human_auth_query) and, once the server says
 * passed, the details are confirmed (alipay_human_auth_confirm, with the certify id the query passed) and the
 * auditing page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RealNameAuthTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void aPassedVerificationSubmitsTheDetails() throws Exception {
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        RecordingModalRouter router = RecordingModalRouter.install();
        try (FormServer server = new FormServer()) {
            server.answer("upload/image", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/face/3.jpg\"}}")
                    .answer("profile/titan/alipay_human_auth_init",
                            "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://verify.example/c\",\"certify_id\":\"CERT-1\"}}")
                    .answer("profile/titan/alipay_human_auth_query", "{\"result\":1,\"code\":0,\"data\":{\"result\":true}}")
                    .answer("profile/titan/alipay_human_auth_confirm", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            UploadHost.sendImagesTo(server);
            // The controller is kept so that pause and resume can later act out a return from the
            // verification.
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            FragmentActivity activity = controller.get();
            RealNameAuthPage page = new RealNameAuthPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "realNameAuth").commitNow();

            // The camera hands back the face photo; the page uploads it.
            File face = UploadHost.photoFile(temp, "face.jpg", "FACEDATA");
            // uploadFaceImage is a suspend function, so Java calls it through runBlocking and
            // passes the continuation as the last argument. The upload is finished before the
            // fields are filled.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> page.uploadFaceImage(face.getPath(), c));
            ((EditText) page.requireView().findViewById(R.id.et_certify_name)).setText("李四");
            ((EditText) page.requireView().findViewById(R.id.et_id_card_number)).setText("110101199202021234");
            page.requireView().findViewById(R.id.btn_start).performClick();

            // waitingForResult turns true only after the init request has been answered, so
            // reading the init form after this wait cannot miss it.
            assertTrue(FormServer.await(() -> page.waitingForResult));
            Map<String, String> init = server.form("profile/titan/alipay_human_auth_init");
            assertEquals("110101199202021234", init.get("cert_no"));
            assertEquals("李四", init.get("cert_name"));
            assertEquals("https://cdn.example/face/3.jpg", init.get("photo_path"));
            // return_url is a fixed scheme url, not something taken from the init answer.
            assertEquals("nbjh://verify", init.get("return_url"));

            controller.pause().resume(); // back from the verification
            // The query, the confirm and the navigation all follow the resume. Waiting for the
            // final step, authAuditing opening, covers the other two requests as well.
            assertTrue(server.forms.toString(), MainClock.await(() -> router.opened("authAuditing") != null));
            assertEquals("CERT-1", server.form("profile/titan/alipay_human_auth_query").get("certify_id"));
            // The confirm form repeats the same cert_no, cert_name and photo_path that init sent,
            // along with the certify id from init.
            Map<String, String> confirm = server.form("profile/titan/alipay_human_auth_confirm");
            assertEquals("110101199202021234", confirm.get("cert_no"));
            assertEquals("李四", confirm.get("cert_name"));
            assertEquals("https://cdn.example/face/3.jpg", confirm.get("photo_path"));
            assertEquals("CERT-1", confirm.get("certify_id")); // the verification it confirms
        }
    }
}
