package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.net.URLDecoder;
import java.util.HashMap;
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
import app.localimage.SelectImageContext;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;
import upload.UploadConfig;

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
        List<Object[]> routes = new CopyOnWriteArrayList<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (args != null && args.length > 0 && args[0] instanceof String) {
                        routes.add(args); // navigate, pushRoute, navigateTo, push...: the route comes first
                    }
                    return null;
                });
        try (FormServer server = new FormServer()) {
            server.answer("upload/image", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/id/front.jpg\"}}",
                            "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/id/back.jpg\"}}")
                    .answer("profile/titan/name_auth", "{\"result\":1,\"code\":0,\"data\":{}}")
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
            ManualRealNameAuthPage page = new ManualRealNameAuthPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "manualRealNameAuth").commitNow();

            // The gallery hands back the front, then the back of the id card.
            File front = temp.newFile("front.jpg");
            Files.write(front.toPath(), "FRONTDATA".getBytes(StandardCharsets.US_ASCII));
            File back = temp.newFile("back.jpg");
            Files.write(back.toPath(), "BACKDATA".getBytes(StandardCharsets.US_ASCII));
            page.isFrontImage = true;
            new SelectPhotoCallback(page).invoke(new SelectImageContext(activity, front.getPath()));
            assertTrue(MainClock.await(() -> !page.realName.isEmpty()));
            page.isFrontImage = false;
            new SelectPhotoCallback(page).invoke(new SelectImageContext(activity, back.getPath()));
            assertTrue(MainClock.await(() -> !page.idNumber.isEmpty()));

            ((EditText) page.requireView().findViewById(R.id.name_edit)).setText("张三");
            ((EditText) page.requireView().findViewById(R.id.idNumber_edit)).setText("110101199001011234");
            page.requireView().findViewById(R.id.submit).performClick();

            assertTrue(server.forms.toString(), MainClock.await(() -> opened(routes, "authAuditing") != null));
            Map<String, String> form = new HashMap<>();
            for (String pair : server.lastForm("profile/titan/name_auth").split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            assertEquals("sid-7", form.get("sid"));
            assertEquals("https://cdn.example/id/front.jpg", form.get("photo_path1"));
            assertEquals("https://cdn.example/id/back.jpg", form.get("photo_path2"));
            assertEquals("张三", form.get("name"));
            assertEquals("110101199001011234", form.get("card_no"));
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
