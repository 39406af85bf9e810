package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.Api;
import app.api.ApiHelper;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;

/** Destroy account: after the 10 s countdown and "去意已决", user/remove is posted with the sid and the user is logged out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DestructAccountTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void confirmedRemovalPostsTheSidAndLogsOut() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/remove", exchange -> {
            forms.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"code\":0,\"result\":1,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/", 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        SettingApi.Companion.setDefault(Api.INSTANCE.createService(SettingApi.class));
        ApiHelper.INSTANCE.setSidGetter(c -> "sid-7");
        List<Object[]> routes = new ArrayList<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("awaitRoute")) {
                        return "confirm".equals(args[0]) ? Boolean.FALSE : null; // the right button, 去意已决
                    }
                    if (method.getName().equals("navigate") || method.getName().equals("pushRoute")) {
                        routes.add(args);
                    }
                    return null;
                });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DestructAccountPage page = new DestructAccountPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "destructAccount").commitNow();
        View button = page.requireView().findViewById(R.id.button_destruct_account);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        for (int second = 0; second <= 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(button.isEnabled());

        button.performClick();
        for (int i = 0; i < 250 && routes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, forms.size());
        assertEquals("sid=sid-7", forms.get(0));
        assertEquals("/register", routes.get(0)[0]);
        assertEquals("注销成功", ((Map<?, ?>) routes.get(0)[1]).get("message"));
    }
}
