package alert.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.login.LoginManager;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;

/**
 * Server pop-ups (M4): the inbox answer from hello/inbox/fetch is acknowledged by id on
 * hello/inbox/ack and queued with the dialog its type names; of several level-up pop-ups only the
 * last stays queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InboxPopUpsTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @After
    public void clearQueue() {
        RealTimePopUpController.pendingPopUps.clear();
        RealTimePopUpController.dialogHost = null;
        LoginManager.INSTANCE.setLoggedIn(false);
    }

    @Test
    public void fetchedPopUpsAreAcknowledgedAndQueuedWithTheirDialogs() throws Exception {
        List<String> acks = new ArrayList<>();
        server.handle("hello/inbox/fetch", exchange -> {
            FormServer.readForm(exchange);
            FormServer.reply(exchange, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"id\":\"p1\",\"type\":\"reward\",\"params\":{\"title\":\"Gift\",\"reward\":\"10 coins\",\"subtitle\":\"today\"}},"
                    + "{\"id\":\"p2\",\"type\":\"grow_level_upgrade\",\"params\":{\"new_level\":2,\"future_level\":3}},"
                    + "{\"id\":\"p3\",\"type\":\"grow_level_upgrade\",\"params\":{\"new_level\":3,\"future_level\":4}},"
                    + "{\"id\":\"p4\",\"type\":\"notice\",\"path\":\"web\",\"params\":{}}]}}");
        });
        server.handle("hello/inbox/ack", exchange -> {
            acks.add(URLDecoder.decode(FormServer.readForm(exchange), StandardCharsets.UTF_8.name()));
            FormServer.reply(exchange, "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        });
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-4");
        LoginManager.INSTANCE.setLoggedIn(true);
        RealTimePopUpController.pendingPopUps.clear();
        RealTimePopUpController.dialogHost = null;

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TryGetPopUpsCoroutineKt.tryGetNeedShowPopUps(scope, continuation));

        assertEquals(1, acks.size());
        assertTrue(acks.get(0).contains("sid=sid-4"));
        assertTrue(acks.get(0).contains("ids=p1,p2,p3,p4"));

        List<PopUpItem> queued = new ArrayList<>(RealTimePopUpController.pendingPopUps);
        assertEquals(3, queued.size());
        assertEquals("p1", queued.get(0).id);
        assertEquals("redPackage", queued.get(0).path);
        assertEquals("Gift", queued.get(0).params.get("title"));
        assertEquals("10 coins", queued.get(0).params.get("content"));
        assertEquals("p3", queued.get(1).id);
        assertEquals("levelUp", queued.get(1).path);
        assertEquals(3, queued.get(1).params.get("new_level"));
        assertEquals("p4", queued.get(2).id);
        assertEquals("web", queued.get(2).path);
    }
}
