package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.pay.coins.CoinsModal;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import common.NotFoundPage;
import kotlin.coroutines.EmptyCoroutineContext;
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
 * opens the coins sheet for 30 coins, not the not-found page. The dialog shows in that router and its button is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MissionLinkArgsTest {
    @Test
    public void theAnswerOpensTheTasksLinkWithItsQueryAsArguments() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("playground/task/list", "{\"code\":0,\"result\":1,\"data\":{\"list\":[{\"title\":\"Charge\","
                    + "\"is_complete\":false,\"reward_num\":20,\"btn_text\":\"Go\","
                    + "\"btn_router\":\"/chargeCoins?style=GIFT&reason=GIFT&coins=30\"}]}}").install();
            RouterHost host = ThemedRouterHost.start();

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MissionDialog.Companion.showMissionDialog(host.router(), continuation));
            assertTrue(FormServer.await(() -> host.find(MissionDialog.class) != null && host.find(MissionDialog.class).getView() != null));
            host.find(MissionDialog.class).requireView().findViewById(R.id.btn_to_missions).performClick();

            assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null || host.find(NotFoundPage.class) != null));
            assertNull(host.find(NotFoundPage.class));
            assertEquals(30, host.find(CoinsModal.class).requireArguments().get("coins"));
        }
    }
}
