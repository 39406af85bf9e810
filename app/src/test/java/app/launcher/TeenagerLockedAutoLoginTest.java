/*
 * Stores a saved sid and teenager_mode true in LoginStore, then runs AutoLoginTest.autoLogin on a
 * RouterHost activity while a FormServer stands ready for profile/titan/info, config/user and
 * config/layout. A dynamic proxy implementing NavigationHost records the first String argument of
 * any call. The test waits on MainClock for an outcome and idles 300 more so late work can show.
 * It then expects one TeenagerEnabledFailure, no form on the profile or user-config paths, no
 * router call with a route name, and teenager_mode still set.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.LoginStore;
import cn.jalvatra.android.features.child.TeenagerEnabledFailure;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;

/**
 * A5 with teenager mode on: the saved session's auto-login stops at the lock (TeenagerEnabledFailure, which the
 * splash turns into teenagerIntercept) before any request; no profile step, no home.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenagerLockedAutoLoginTest {

    @Test
    public void teenagerModeStopsTheAutoLoginBeforeAnyRequest() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (FormServer server = new FormServer()) {
            // With answers ready, any request that did go out would succeed and show up in
            // lastForm, so the null checks below would catch it.
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{"
                    + "\"audit_status_info\":{},\"strategy\":{},\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\"}}}")
                    .answer("config/user", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{}}")
                    .answer("config/layout", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"layout\":{}}}")
                    .install();
            // The saved session that auto-login starts from.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            // set by the teenager-mode password page
            LoginStore.getLoginStore().putBoolean("teenager_mode", true);
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            List<String> asked = new ArrayList<>();
            // Any call whose first argument is a String counts as asked, which covers route names
            // on every method.
            ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                    new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                        if (args != null && args.length > 0 && args[0] instanceof String) {
                            asked.add((String) args[0]);
                        }
                        // A primitive boolean return gets FALSE because null cannot be unboxed;
                        // other return types get null.
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    });
            // The helper fills outcome with what the auto-login ends in.
            List<Object> outcome = AutoLoginTest.autoLogin(host);

            // Polls until the auto-login has delivered an outcome.
            assertTrue(MainClock.await(() -> !outcome.isEmpty()));
            // The extra 300 of idle time lets a second outcome or a late request surface before
            // the counts are checked.
            FormServer.idleFor(300);
            assertEquals(1, outcome.size());
            assertTrue(String.valueOf(outcome.get(0)), outcome.get(0) instanceof TeenagerEnabledFailure);
            // A null lastForm means no request reached that path.
            assertNull(server.lastForm("profile/titan/info"));
            assertNull(server.lastForm("config/user"));
            // asked.toString() is the message, so any route that was asked is named in the
            // failure.
            assertTrue(asked.toString(), asked.isEmpty());
            // the lock stays for the intercept page
            assertTrue(LoginStore.getLoginStore().getBoolean("teenager_mode", false));
        }
    }
}
