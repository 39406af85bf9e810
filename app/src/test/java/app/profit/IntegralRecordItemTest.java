/*
 * Opens the points page through the router, with every wealth call answered by a local server, and
 * taps its toolbar item. The points log page must then appear in the host and send its
 * wealth/score/log request.
 */
package app.profit;

import static org.junit.Assert.assertTrue;

import app.navigation.ModalRouter;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * L13 points page (route integral): its toolbar item (明细) opens the points log, integralDetail. The page's
 * launchFragment handed the log page to the router's showFragment, which closes a page of that class: nothing opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IntegralRecordItemTest extends ServedPageTestBase {
    @Test
    public void theToolbarItemOpensThePointsLog() throws Exception {
        // The first three answers feed the points page and the last feeds the log page it opens,
        // so both can load without errors.
        server.answer("wealth/info", "{\"code\":0,\"data\":{\"score\":1250,\"money\":\"37.50\"}}")
                .answer("wealth/score/exchange_coin_ratio", "{\"code\":0,\"data\":{\"list\":[]}}")
                .answer("wealth/score/exchange_money_ratio", "{\"code\":0,\"data\":{\"list\":[]}}")
                .answer("wealth/score/log", "{\"code\":0,\"data\":{\"page\":1,\"limit\":40,\"list\":[]}}")
                .install();
        // The cached service is dropped so both pages build theirs against this server.
        FormServer.forgetCachedService(ProfitApi.Companion.getClass(), "api");
        RouterHost host = ThemedRouterHost.start();
        // Making the host's router the app's modal router sends the page's navigation to this
        // host.
        ModalRouter.instance = host.router();
        host.router().pushRoute("integral", null, null, null);
        FormServer.awaitMain(() -> host.find(IntegralFragment2.class) != null && host.find(IntegralFragment2.class).getView() != null);

        // menu_delete is the id of the toolbar item that opens the log.
        host.find(IntegralFragment2.class).requireView().findViewById(R.id.menu_delete).performClick();

        assertTrue(FormServer.await(() -> host.find(IntegralFragment.class) != null && host.find(IntegralFragment.class).getView() != null));
        // A log request reaching the server shows that the opened page began loading, not just
        // that it was added to the host.
        assertTrue(FormServer.await(() -> server.lastForm("wealth/score/log") != null));
    }
}
