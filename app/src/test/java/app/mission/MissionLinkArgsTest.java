package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.navigation.NavigationHost;
import app.pay.coins.CoinsModal;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.launcher.mission.MissionInfo;
import common.NotFoundPage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * M7 in the app's router: the mission dialog's answer (the first unfinished task's link) opens as the app opens its
 * links, the query as the route's arguments (app.mission's navigateTo): "/chargeCoins?style=GIFT&reason=GIFT&coins=30"
 * opens the coins sheet for 30 coins, not the not-found page. The dialog itself is answered as MissionListTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MissionLinkArgsTest {
    @Test
    @SuppressWarnings("unchecked")
    public void theAnswerOpensTheTasksLinkWithItsQueryAsArguments() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("playground/task/list", "{\"code\":0,\"result\":1,\"data\":{\"list\":[{\"title\":\"Charge\","
                    + "\"is_complete\":false,\"reward_num\":20,\"btn_text\":\"Go\","
                    + "\"btn_router\":\"/chargeCoins?style=GIFT&reason=GIFT&coins=30\"}]}}").install();
            RouterHost host = ThemedRouterHost.start();
            // the app's router, but the mission dialog's push is kept (with its answer callback) instead of shown
            Object[][] mission = new Object[1][];
            NavigationHost router = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                    new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                        if (method.getName().equals("pushRouteWithCallback") && "mission".equals(args[0])) {
                            mission[0] = args;
                            return null;
                        }
                        try {
                            return method.invoke(host.router(), args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MissionDialog.Companion.showMissionDialog(router, continuation));
            List<MissionInfo> tasks = (List<MissionInfo>) ((Map<String, Object>) mission[0][1]).get("missions");
            ((Function1<Object, Object>) mission[0][4]).invoke(tasks.get(0).getJumpRouterInfo());

            assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null || host.find(NotFoundPage.class) != null));
            assertNull(host.find(NotFoundPage.class));
            assertEquals(30, host.find(CoinsModal.class).requireArguments().get("coins"));
        }
    }
}
