package alert.popups;

import static org.junit.Assert.assertEquals;

import app.api.Api;
import app.api.ApiHelper;
import app.login.LoginManager;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.alert.CommonAlertInfo;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Server pop-ups: hello/inbox/fetch is polled, the fetched ids are acknowledged, each queues under its dialog route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FetchPopUpsTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        RealTimePopUpController.pendingPopUps.clear();
        LoginManager.INSTANCE.setLoggedIn(false);
    }

    @Test
    public void fetchedPopUpsAreAcknowledgedAndQueuedUnderTheirRoutes() throws Exception {
        List<String> requests = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello/inbox/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + URLDecoder.decode(body.toString(StandardCharsets.UTF_8.name()), "UTF-8"));
            String json = path.endsWith("fetch")
                    ? "{\"code\":0,\"data\":{\"list\":[{\"id\":\"p1\",\"type\":\"user_avatar_auth_pass\",\"params\":"
                    + "{\"content\":\"Avatar approved\",\"btn_text\":\"See\",\"btn_path\":\"/profile\"}},"
                    + "{\"id\":\"p2\",\"type\":\"reward\",\"params\":{\"title\":\"Gift\",\"reward\":\"50 coins\"}}]}}"
                    : "{\"code\":0,\"data\":{}}";
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Api.INSTANCE.setRetrofit(ApiHelper.buildClient(RuntimeEnvironment.getApplication(), host, 5, 5, 5));
        Api.INSTANCE.getServiceCache().clear();
        ApiHelper.INSTANCE.setSidGetter(c -> "sid-7");
        LoginManager.INSTANCE.setLoggedIn(true);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TryGetPopUpsCoroutineKt.tryGetNeedShowPopUps(scope, continuation));

        assertEquals("/hello/inbox/fetch?sid=sid-7", requests.get(0));
        assertEquals("/hello/inbox/ack?sid=sid-7&ids=p1,p2", requests.get(1));
        assertEquals(2, RealTimePopUpController.pendingPopUps.size());
        PopUpItem alert = RealTimePopUpController.pendingPopUps.get(0);
        assertEquals("commonAlert", alert.path);
        CommonAlertInfo info = (CommonAlertInfo) alert.params.get("alertInfo");
        assertEquals("Avatar approved", info.descTextHtml);
        assertEquals("/profile", info.jumpRouterInfo);
        assertEquals(cn.jalvatra.android.R.drawable.bg_avatar_audit, info.imageResId);
        PopUpItem reward = RealTimePopUpController.pendingPopUps.get(1);
        assertEquals("redPackage", reward.path);
        assertEquals("50 coins", reward.params.get("content"));
    }
}
