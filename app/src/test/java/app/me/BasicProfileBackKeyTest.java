package app.me;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * B6 with the back key: the basic-profile page opened after sign-up (route setBasicProfile, no canGoBack) keeps the
 * user there, as its own back handling says; nothing is handed back to the sign-in waiting on it.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicProfileBackKeyTest {

    @Test
    public void theBackKeyKeepsTheSignUpStepOpen() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            server.answer("user/rand_nickname", "{\"result\":1,\"code\":0,\"data\":{\"nickname\":\"晚风\"}}").install();
            RouterHost host = ThemedRouterHost.start();
            List<Object> results = new CopyOnWriteArrayList<>();
            host.openOver("setBasicProfile", SetBasicProfilePage.class, results);

            host.getOnBackPressedDispatcher().onBackPressed();
            FormServer.idleFor(600);

            assertTrue(String.valueOf(results), results.isEmpty());
            assertNotNull(host.find(SetBasicProfilePage.class));
        }
    }
}
