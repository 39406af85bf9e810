package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.Api;
import app.api.ApiHelper;
import app.navigation.RecordingHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.launcher.mission.MissionInfo;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Route `mission`: the task list comes from playground/task/list; the dialog's answer is opened as a route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MissionListTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTasksFromTheServerOpenTheMissionDialogAndItsAnswerIsNavigated() throws Exception {
        List<String> forms = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/playground/task/list", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = ("{\"code\":0,\"data\":{\"list\":[{\"title\":\"Say hi\",\"is_complete\":true,\"reward_num\":10},"
                    + "{\"title\":\"Charge\",\"is_complete\":false,\"reward_num\":20,\"btn_text\":\"Go\",\"btn_router\":\"/chargeCoins\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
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
        RecordingHost router = new RecordingHost();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> MissionDialog.Companion.showMissionDialog(router.host, continuation));

        assertEquals("sid=sid-7", forms.get(0));
        assertNotNull(router.find("pushRouteWithCallback", "loading"));
        Object[] mission = router.find("pushRouteWithCallback", "mission");
        List<MissionInfo> tasks = (List<MissionInfo>) ((Map<String, Object>) mission[2]).get("missions");
        assertEquals(2, tasks.size());
        assertEquals("Charge", tasks.get(1).getTitle());
        assertTrue(tasks.get(0).isComplete());
        ((Function1<Object, Object>) mission[5]).invoke(tasks.get(1).getJumpRouterInfo());
        assertNotNull(router.find("navigateTo", "/chargeCoins"));
    }
}
