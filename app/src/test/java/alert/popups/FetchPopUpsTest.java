/*
 * Runs the pop-up fetch coroutine once against a local form server. The server answers the inbox
 * fetch with five pop-ups and every other inbox call with an empty success, and it records each
 * request path with its decoded form body. The test then checks that the fetch comes before the
 * ack, and it checks the four items left on the controller's static pending queue, whose routes
 * and params follow from each pop-up's type.
 */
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

/**
 * Server pop-ups (M4): hello/inbox/fetch is polled, the fetched ids are acknowledged on hello/inbox/ack, each queues
 * under the dialog route its type names (or the path it carries); of several level-up pop-ups only the last stays queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FetchPopUpsTest {
    /**
     * Kept in a field so the teardown can close it even when the test fails partway through.
     */
    private FormServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.close();
        }
        // The pending queue and the login flag are statics, so they are reset here; otherwise the
        // next test would start with leftover pop-ups or a signed-in user.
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
            // Only paths ending in fetch get the pop-up list; the ack and any other call under
            // hello/inbox/ get an empty data object.
            String json = path.endsWith("fetch")
                    ? "{\"code\":0,\"result\":1,\"data\":{\"list\":[{\"id\":\"p1\",\"type\":\"user_avatar_auth_pass\",\"params\":"
                    + "{\"content\":\"Avatar approved\",\"btn_text\":\"See\",\"btn_path\":\"/profile\"}},"
                    + "{\"id\":\"p2\",\"type\":\"reward\",\"params\":{\"title\":\"Gift\",\"reward\":\"50 coins\"}},"
                    + "{\"id\":\"p3\",\"type\":\"grow_level_upgrade\",\"params\":{\"new_level\":2,\"future_level\":3}},"
                    + "{\"id\":\"p4\",\"type\":\"grow_level_upgrade\",\"params\":{\"new_level\":3,\"future_level\":4}},"
                    + "{\"id\":\"p5\",\"type\":\"notice\",\"path\":\"web\",\"params\":{}}]}}"
                    : "{\"code\":0,\"result\":1,\"data\":{}}";
            FormServer.reply(exchange, json);
        }).install();
        // The login flag is set before the fetch runs and cleared again in the teardown.
        LoginManager.INSTANCE.setLoggedIn(true);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TryGetPopUpsCoroutineKt.tryGetNeedShowPopUps(scope, continuation));

        assertEquals("/hello/inbox/fetch?sid=sid-7", requests.get(0));
        // The ack lists all five ids in fetch order, including p3, even though p3 is not left on
        // the queue.
        assertEquals("/hello/inbox/ack?sid=sid-7&ids=p1,p2,p3,p4,p5", requests.get(1));
        // Five are fetched and four are queued: p3 and p4 share the level-up type, and only the
        // later one, p4, remains.
        assertEquals(4, RealTimePopUpController.pendingPopUps.size());
        PopUpItem alert = RealTimePopUpController.pendingPopUps.get(0);
        assertEquals("commonAlert", alert.path);
        CommonAlertInfo info = (CommonAlertInfo) alert.params.get("alertInfo");
        assertEquals("Avatar approved", info.descTextHtml);
        assertEquals("/profile", info.jumpRouterInfo);
        assertEquals(cn.jalvatra.android.R.drawable.bg_avatar_audit, info.imageResId);
        PopUpItem reward = RealTimePopUpController.pendingPopUps.get(1);
        assertEquals("redPackage", reward.path);
        assertEquals("Gift", reward.params.get("title"));
        assertEquals("50 coins", reward.params.get("content"));
        // Index 2 holds p4 with new_level 3 and sits after the reward, so the later level-up took
        // the single level-up place.
        PopUpItem levelUp = RealTimePopUpController.pendingPopUps.get(2);
        assertEquals("p4", levelUp.id);
        assertEquals("levelUp", levelUp.path);
        assertEquals(3, levelUp.params.get("new_level"));
        // p5 carries its own path, web, and that path becomes its route.
        PopUpItem notice = RealTimePopUpController.pendingPopUps.get(3);
        assertEquals("p5", notice.id);
        assertEquals("web", notice.path);
    }
}
