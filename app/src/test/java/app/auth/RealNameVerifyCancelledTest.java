/*
 * Runs the same face-verification start as the passing case, but every query answer says result
 * false. After the activity is paused and resumed, the test waits for the failure toast. It then
 * checks the number of queries and that the last one carries the certify id from init. The confirm
 * path has an answer ready, but the test requires that it was never called and that authAuditing
 * never opened.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiHelper;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RecordingModalRouter;
import testsupport.UploadHost;

/**
 * B9/B11 error path: the Alipay verify stand-in answers 6001 (cancelled). Back on the real-name page the result is
 * queried six times (profile/titan/alipay_human_auth_query, a second apart); the server never says passed, so the page
 * shows "认证失败，请稍后重试" and neither confirms the details nor opens the auditing page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RealNameVerifyCancelledTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void aCancelledVerificationIsQueriedAndReportedFailed() throws Exception {
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        RecordingModalRouter router = RecordingModalRouter.install();
        try (FormServer server = new FormServer()) {
            // The confirm answer is registered so that the check for no confirm form is
            // meaningful; if one were sent, it would have been recorded.
            server.answer("upload/image", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/face/4.jpg\"}}")
                    .answer("profile/titan/alipay_human_auth_init",
                            "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://verify.example/c\",\"certify_id\":\"CERT-2\"}}")
                    .answer("profile/titan/alipay_human_auth_query", "{\"result\":1,\"code\":0,\"data\":{\"result\":false}}")
                    .answer("profile/titan/alipay_human_auth_confirm", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            UploadHost.sendImagesTo(server);
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            RealNameAuthPage page = new RealNameAuthPage();
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, page, "realNameAuth").commitNow();

            File face = UploadHost.photoFile(temp, "face.jpg", "FACEDATA");
            // The upload is blocking and completes here, so photo_path is set before the start
            // click.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> page.uploadFaceImage(face.getPath(), c));
            ((EditText) page.requireView().findViewById(R.id.et_certify_name)).setText("王五");
            ((EditText) page.requireView().findViewById(R.id.et_id_card_number)).setText("110101199303031234");
            page.requireView().findViewById(R.id.btn_start).performClick();
            // The stand-in's 6001 answer still marks the page as waiting for the result.
            assertTrue(FormServer.await(() -> page.waitingForResult));

            // Resuming is what starts the polling. Without pause and resume, no query is sent and
            // the toast never appears.
            controller.pause().resume(); // back from the (cancelled) verification
            // The wait is on the toast because it is only shown once polling has given up, so
            // every query has been recorded by then.
            assertTrue(server.forms.toString(),
                    MainClock.await(() -> "认证失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
            // Six queries in total, each answered false; this count pins down how many attempts
            // the page makes before it reports failure.
            assertEquals(6, server.forms.get("profile/titan/alipay_human_auth_query").size());
            // lastForm is the raw form body, so the check looks for the encoded pair
            // certify_id=CERT-2 rather than a parsed value.
            assertTrue(server.lastForm("profile/titan/alipay_human_auth_query").contains("certify_id=CERT-2"));
            assertTrue(server.forms.get("profile/titan/alipay_human_auth_confirm").isEmpty());
            // Null from the recording router means no call for authAuditing was ever made.
            assertNull(router.opened("authAuditing"));
        }
    }
}
