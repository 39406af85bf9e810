package alert.popups;

import static org.junit.Assert.assertEquals;

import app.login.LoginManager;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.alert.CommonAlertInfo;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;

/** Server pop-ups: hello/inbox/fetch is polled, the fetched ids are acknowledged, each queues under its dialog route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FetchPopUpsTest {
    private FormServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.close();
        }
        RealTimePopUpController.pendingPopUps.clear();
        LoginManager.INSTANCE.setLoggedIn(false);
    }

    @Test
    public void fetchedPopUpsAreAcknowledgedAndQueuedUnderTheirRoutes() throws Exception {
        List<String> requests = new ArrayList<>();
        server = new FormServer().handle("hello/inbox/", exchange -> {
            String body = FormServer.readForm(exchange);
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + URLDecoder.decode(body, "UTF-8"));
            String json = path.endsWith("fetch")
                    ? "{\"code\":0,\"result\":1,\"data\":{\"list\":[{\"id\":\"p1\",\"type\":\"user_avatar_auth_pass\",\"params\":"
                    + "{\"content\":\"Avatar approved\",\"btn_text\":\"See\",\"btn_path\":\"/profile\"}},"
                    + "{\"id\":\"p2\",\"type\":\"reward\",\"params\":{\"title\":\"Gift\",\"reward\":\"50 coins\"}}]}}"
                    : "{\"code\":0,\"result\":1,\"data\":{}}";
            FormServer.reply(exchange, json);
        }).install();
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
