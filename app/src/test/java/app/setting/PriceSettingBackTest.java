package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;
import testsupport.ToolbarArrow;

/**
 * B15: the call price page's back arrow (veViewId) closes the page opened through the router. Its listener called
 * onBackPressed(), which here is NavigationHandler's question whether the page handles a back press: nothing closed.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceSettingBackTest {

    @Test
    public void theBackArrowClosesThePage() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":42,\"gender\":2}}}").install();
            RouterHost host = ThemedRouterHost.start();
            List<Object> results = new CopyOnWriteArrayList<>();
            PriceSettingPage page = host.openOver("priceSetting", PriceSettingPage.class, results);

            ToolbarArrow.tap(page.requireView().findViewById(R.id.veViewId));

            assertTrue(FormServer.await(() -> host.find(PriceSettingPage.class) == null));
            assertEquals(1, results.size());
        }
    }
}
