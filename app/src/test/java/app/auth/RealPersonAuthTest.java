package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;
import upload.UploadConfig;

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
        List<Object[]> routes = new CopyOnWriteArrayList<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (args != null && args.length > 0 && args[0] instanceof String) {
                        routes.add(args); // navigate, pushRoute, navigateTo, push...: the route comes first
                    }
                    return null;
                });
        try (FormServer server = new FormServer()) {
            server.answer("upload/image", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/face/9.jpg\",\"path\":\"face/9.jpg\"}}")
                    .answer("profile/titan/human_auth", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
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
            RealPersonAuthPage page = new RealPersonAuthPage();
            Bundle args = new Bundle();
            args.putBoolean("canGoBack", true);
            page.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "realPersonAuth").commitNow();

            // The camera or gallery has handed back the selfie.
            File selfie = temp.newFile("selfie.jpg");
            Files.write(selfie.toPath(), "JPEGDATA".getBytes(StandardCharsets.US_ASCII));
            page.imagePath = selfie.getPath();
            page.requireView().findViewById(R.id.page_auth_real_person_submit).performClick();

            assertTrue(server.forms.toString(), MainClock.await(() -> opened(routes, "authAuditing") != null));
            assertTrue(server.lastForm("upload/image").contains("JPEGDATA"));
            String submitted = server.lastForm("profile/titan/human_auth");
            assertTrue(submitted, submitted.contains("sid=sid-7") && submitted.contains("photo_path=https%3A%2F%2Fcdn.example%2Fface%2F9.jpg"));
            assertEquals(activity.getString(R.string.auth_info), ((Map<?, ?>) opened(routes, "authAuditing")[1]).get("title"));
        }
    }

    private static String hostOf(FormServer server) throws ReflectiveOperationException {
        java.lang.reflect.Field field = FormServer.class.getDeclaredField("server");
        field.setAccessible(true);
        return "http://127.0.0.1:" + ((HttpServer) field.get(server)).getAddress().getPort() + "/";
    }

    /** The first call on the router that opened route (its name comes first), or null. */
    private static Object[] opened(List<Object[]> calls, String route) {
        for (Object[] call : calls) {
            if (route.equals(call[0])) {
                return call;
            }
        }
        return null;
    }
}
