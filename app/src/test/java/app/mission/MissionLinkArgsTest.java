package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.Api;
import app.holder.ListenerHolder;
import app.pay.coins.CoinsModal;
import app.route.ChannelInfo;
import app.route.LoginStore;
import app.ui3.AppApplication;
import app.webpage.WebLegacyFragment;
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
 * opens the coins sheet for 30 coins, not the not-found page; a web link opens the "web" page with "[sid]" filled with
 * the session id. The dialog shows in that router and its button is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MissionLinkArgsTest {
    @Test
    public void theAnswerOpensTheTasksLinkWithItsQueryAsArguments() throws Exception {
        try (FormServer server = new FormServer()) {
            RouterHost host = tapTheTaskButton(server, "/chargeCoins?style=GIFT&reason=GIFT&coins=30");

            assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null || host.find(NotFoundPage.class) != null));
            assertNull(host.find(NotFoundPage.class));
            assertEquals(30, host.find(CoinsModal.class).requireArguments().get("coins"));
        }
    }

    @Test
    public void aWebLinkOpensTheWebPageWithTheSessionFilled() throws Exception {
        // The signed-in session LoginManager reads (FormServer's sid serves only the API calls); with none, the dialog's
        // checkNotNull fails and its catch shows page404, as it means to.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        ListenerHolder.provider = ChannelInfo.INSTANCE; // as App sets it: the client fields the web page reports
        try (FormServer server = new FormServer()) {
            Api.INSTANCE.setHostNames(new String[]{"http://127.0.0.1:" + server.port() + "/"}); // as the boot sets them
            RouterHost host = tapTheTaskButton(server, "https://127.0.0.1/task/page?sid=[sid]");

            assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null || host.find(NotFoundPage.class) != null));
            assertNull(host.find(NotFoundPage.class));
            assertEquals("https://127.0.0.1/task/page?sid=sid-7", host.find(WebLegacyFragment.class).requireArguments().get("url"));
        }
    }

    /** Shows the dialog for one unfinished task whose button opens [link], in the app's router, and taps the button. */
    private static RouterHost tapTheTaskButton(FormServer server, String link) throws Exception {
        FormServer.forgetCachedService(MissionApi.Companion.getClass(), "api");
        server.answer("playground/task/list", "{\"code\":0,\"result\":1,\"data\":{\"list\":[{\"title\":\"Charge\","
                + "\"is_complete\":false,\"reward_num\":20,\"btn_text\":\"Go\",\"btn_router\":\"" + link + "\"}]}}").install();
        RouterHost host = ThemedRouterHost.start();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> MissionDialog.Companion.showMissionDialog(host.router(), continuation));
        assertTrue(FormServer.await(() -> host.find(MissionDialog.class) != null && host.find(MissionDialog.class).getView() != null));
        host.find(MissionDialog.class).requireView().findViewById(R.id.btn_to_missions).performClick();
        return host;
    }
}
