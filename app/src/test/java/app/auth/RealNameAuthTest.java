package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.android.controller.ActivityController;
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
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;
import upload.UploadConfig;

/**
 * B9: with name, id number and an uploaded face photo, the start button asks profile/titan/alipay_human_auth_init
 * for a certify id; back on the page the result is queried (alipay_human_auth_query) and, once the server says
 * passed, the details are confirmed (alipay_human_auth_confirm) and the auditing page opens.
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
        List<Object[]> routes = new CopyOnWriteArrayList<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (args != null && args.length > 0 && args[0] instanceof String) {
                        routes.add(args); // navigate, pushRoute, navigateTo, push...: the route comes first
                    }
                    return null;
                });
        try (FormServer server = new FormServer()) {
            server.answer("upload/image", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cdn.example/face/3.jpg\"}}")
                    .answer("profile/titan/alipay_human_auth_init",
                            "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://verify.example/c\",\"certify_id\":\"CERT-1\"}}")
                    .answer("profile/titan/alipay_human_auth_query", "{\"result\":1,\"code\":0,\"data\":{\"result\":true}}")
                    .answer("profile/titan/alipay_human_auth_confirm", "{\"result\":1,\"code\":0,\"data\":{}}")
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
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            FragmentActivity activity = controller.get();
            RealNameAuthPage page = new RealNameAuthPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "realNameAuth").commitNow();

            // The camera hands back the face photo; the page uploads it.
            File face = temp.newFile("face.jpg");
            Files.write(face.toPath(), "FACEDATA".getBytes(StandardCharsets.US_ASCII));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> page.uploadFaceImage(face.getPath(), c));
            ((EditText) page.requireView().findViewById(R.id.et_certify_name)).setText("李四");
            ((EditText) page.requireView().findViewById(R.id.et_id_card_number)).setText("110101199202021234");
            page.requireView().findViewById(R.id.btn_start).performClick();

            assertTrue(FormServer.await(() -> page.waitingForResult));
            Map<String, String> init = form(server.lastForm("profile/titan/alipay_human_auth_init"));
            assertEquals("110101199202021234", init.get("cert_no"));
            assertEquals("李四", init.get("cert_name"));
            assertEquals("https://cdn.example/face/3.jpg", init.get("photo_path"));
            assertEquals("nbjh://verify", init.get("return_url"));

            controller.pause().resume(); // back from the verification
            assertTrue(server.forms.toString(), MainClock.await(() -> opened(routes, "authAuditing") != null));
            assertEquals("CERT-1", form(server.lastForm("profile/titan/alipay_human_auth_query")).get("certify_id"));
            Map<String, String> confirm = form(server.lastForm("profile/titan/alipay_human_auth_confirm"));
            assertEquals("110101199202021234", confirm.get("cert_no"));
            assertEquals("李四", confirm.get("cert_name"));
            assertEquals("https://cdn.example/face/3.jpg", confirm.get("photo_path"));
        }
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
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
