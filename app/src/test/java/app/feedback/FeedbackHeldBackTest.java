package app.feedback;

import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import upload.UploadConfig;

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
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> null);
        try (FormServer server = new FormServer()) {
            // No upload endpoint answers: the upload fails (404).
            server.answer("profile/titan/feedback", "{\"result\":1,\"code\":0,\"data\":{}}").install();
            String host = hostOf(server);
            UploadConfig.Companion.setHost(new UploadConfig() {
                @Override
                public String imageUploadUrl() {
                    return host + "upload/image";
                }

                @Override
                public String voiceUploadUrl() {
                    return null;
                }

                @Override
                public String videoUploadUrl() {
                    return null;
                }
            });
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FeedbackFragment page = new FeedbackFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "feedback").commitNow();

            // The gallery hands back the picked screenshot.
            File shot = temp.newFile("shot.jpg");
            Files.write(shot.toPath(), "JPEGDATA".getBytes(StandardCharsets.US_ASCII));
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

    private static String hostOf(FormServer server) throws ReflectiveOperationException {
        java.lang.reflect.Field field = FormServer.class.getDeclaredField("server");
        field.setAccessible(true);
        com.sun.net.httpserver.HttpServer http = (com.sun.net.httpserver.HttpServer) field.get(server);
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }
}
