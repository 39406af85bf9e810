package im.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.net.NetworkListener;
import app.route.LoginStore;
import cn.jalvatra.android.MainActivity;
import testsupport.FormServer;

/**
 * A13: the IM server no longer accepting the session (ClientManager.onReAuthorizationInvalidate, as an AuthFailure
 * reaches it) comes to MainActivity.onAuthInvalidate, which logs out to /register while the home route is active.
 * MainActivity is only made, not started (its start stops at the signing check), and registered as its onCreate does.
 */
@RunWith(RobolectricTestRunner.class)
public class ImAuthInvalidLogoutTest {

    @Test
    public void anImAuthFailureLogsOutFromHome() throws Exception {
        ClientManager manager = new ClientManager(null, null);
        ClientManager.Companion.installInstance(manager);
        NavigationHost before = ModalRouter.instance;
        List<Object[]> routes = new ArrayList<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("isRouteActive")) {
                        return "home".equals(args[0]);
                    }
                    if (method.getName().equals("navigate") || method.getName().equals("pushRoute")) {
                        routes.add(args);
                    }
                    return null;
                });
        LoginStore.getLoginStore().putString("sid", "sid-7");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).get();
        NetworkListener.Broadcaster.addListener(host);
        try {
            manager.onReAuthorizationInvalidate();
            assertTrue(FormServer.await(() -> !routes.isEmpty()));

            assertEquals("/register", routes.get(0)[0]);
            assertEquals("登录状态失效", ((Map<?, ?>) routes.get(0)[1]).get("message"));
        } finally {
            synchronized (NetworkListener.Broadcaster.listeners) {
                NetworkListener.Broadcaster.listeners.remove(host);
            }
            ModalRouter.instance = before;
        }
    }
}
