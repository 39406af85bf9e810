/*
 * Two tests of the settings page over a plain activity. The first wires the RTC module, the IM
 * client, the failure hook and a proxy router that answers confirm alerts with TRUE and records
 * navigation calls; it then taps four entries in turn and checks the route each one opened, ending
 * with logout, which must clear the sid both from LoginStore and from LoginManager. The second
 * serves audit items where the real-name item has no status and the alipay item has status 1, and
 * checks the text of both rows.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHelper;
import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import im.client.ClientManager;
import pub.fury.im.agora.AgoraModule;
import rtc.RtcModule;
import testsupport.FormServer;

/** B14: the settings entries open their routes (bind phone while unbound, terms, destroy account); log out asks, then ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingPageTest {

    @Test
    public void theEntriesOpenTheirRoutesAndLogOutEndsTheSession() throws Exception {
        // As App and MainActivity wire it: the RTC module (beauty API), the IM client the logout disconnects,
        // the API failure hook.
        RtcModule.Companion.setInstance(new AgoraModule());
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        // The hook only logs each failure under API2 and returns, so a failing call neither stops
        // the test nor leads anywhere else.
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        List<Object[]> routes = new CopyOnWriteArrayList<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("awaitRoute")) {
                        // Any other awaited route gets null.
                        return "confirm".equals(args[0]) ? Boolean.TRUE : null; // 去意已决
                    }
                    // startsWith also records methods whose names only begin with pushRoute.
                    if (method.getName().equals("navigate") || method.getName().startsWith("pushRoute")) {
                        routes.add(args);
                    }
                    return null;
                });
        // The sid is stored before the page opens, so the logout check below shows it was removed,
        // not that it was never there.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // is_mobile_bound false is the unbound case, in which the bind entry must open
            // bindmobile.
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":42,\"gender\":1,\"is_mobile_bound\":false}}}").install();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SettingPage page = new SettingPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "settings").commitNow();
            View root = page.requireView();

            // Each tap waits for exactly one more route, so route indexes 0 to 3 follow the tap
            // order; a tap that opened two routes would break the counts.
            root.findViewById(R.id.btn_about_bound).performClick();
            assertTrue(FormServer.await(() -> routes.size() == 1));
            assertEquals("bindmobile", routes.get(0)[0]);

            root.findViewById(R.id.protocol).performClick();
            assertTrue(FormServer.await(() -> routes.size() == 2));
            assertEquals("web", routes.get(1)[0]);
            // [1] is the map passed with the web route; its url must point at the terms page.
            assertTrue(String.valueOf(((Map<?, ?>) routes.get(1)[1]).get("url")).contains("terms_of_service"));

            root.findViewById(R.id.destruct_account).performClick();
            assertTrue(FormServer.await(() -> routes.size() == 3));
            assertEquals("destructAccount", routes.get(2)[0]);

            // The proxy answers the logout confirm with TRUE, so the session ends and /register is
            // opened.
            root.findViewById(R.id.btn_loginout).performClick();
            assertTrue(FormServer.await(() -> routes.size() == 4));
            assertEquals("/register", routes.get(3)[0]);
            // Both the stored sid and the one LoginManager holds must be gone.
            assertNull(LoginStore.getLoginStore().getString("sid", null));
            assertNull(LoginManager.getSessionId());
        }
    }

    /** An auth item the server sends without a status was never submitted: its row reads 待认证, not 审核未通过. */
    @Test
    public void aRealNameItemWithoutStatusReadsNotYetVerified() throws Exception {
        RtcModule.Companion.setInstance(new AgoraModule());
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // name is an empty object, so it carries no status; alipay has status 1.
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":"
                    + "{\"name\":{},\"alipay\":{\"status\":1}},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":42,\"gender\":1}}}").install();
            // The UserApi companion's cached "api" service is dropped before the page loads.
            FormServer.forgetCachedService(app.userdetail.UserApi.Companion.getClass(), "api");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SettingPage page = new SettingPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "settings").commitNow();
            TextView alipay = page.requireView().findViewById(R.id.text_bound_alipay);
            // Waiting for the alipay row first shows that the profile has been applied, so the
            // real-name row is read after the same update.
            assertTrue(FormServer.await(() -> "已认证".contentEquals(alipay.getText())));
            assertEquals("待认证", ((TextView) page.requireView().findViewById(R.id.text_bound_realname)).getText().toString());
        }
    }
}
