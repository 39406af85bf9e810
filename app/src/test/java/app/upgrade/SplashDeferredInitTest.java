package app.upgrade;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.Api;
import app.route.LoginStore;
import app.storage.MmkvStore;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A2: once the privacy policy is accepted, the splash runs the start-up work kept back until consent (App's deferred
 * list: crash reports, the OAID report, analytics), and analytics reports the launch.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashDeferredInitTest {

    @Test
    public void afterConsentTheSplashStartsAnalyticsWhichReportsTheLaunch() throws Exception {
        try (FormServer server = new FormServer()) {
            openSplashAfterConsent(server);

            FormServer.await(() -> server.form("other/point") != null);
            Map<String, String> point = server.form("other/point");
            assertEquals("client_app_launch", point == null ? null : point.get("point_name"));
        }
    }

    /** Opens the splash with the privacy policy accepted at an earlier start; other/point answers ok. */
    static void openSplashAfterConsent(FormServer server) throws Exception {
        server.answer("other/point", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":null}");
        server.install();
        // Accepted at an earlier start: no consent or network prompt this time.
        LoginStore.getLoginStore().putBoolean("privacy_show", true);
        MmkvStore.INSTANCE.getDefault().putLong("network_permitted_time", 1L);
        // the host the boot builds its client on (no boot hosts are set)
        Api.INSTANCE.setBaseUrl("http://127.0.0.1:" + server.port() + "/");

        RouterHost host = ThemedRouterHost.start();
        host.router().pushRoute("splash", null, null, null);
    }
}
