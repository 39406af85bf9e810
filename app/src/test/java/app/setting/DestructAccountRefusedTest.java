package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.Api;
import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** B16 refused: when the server refuses user/remove, its reason shows and the user stays signed in (no logout, no register page). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DestructAccountRefusedTest {

    @Test
    public void aRefusedRemovalShowsTheReasonAndKeepsTheSession() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginManager.INSTANCE.setLoggedIn(true);
        try (FormServer server = new FormServer()) {
            server.answer("user/remove", "{\"result\":0,\"code\":50210,\"msg\":\"Withdraw your balance first\"}").install();
            SettingApi.Companion.setDefault(Api.INSTANCE.createService(SettingApi.class));
            List<Object[]> routes = new ArrayList<>();
            ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                    new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                        if (method.getName().equals("awaitRoute")) {
                            return "confirm".equals(args[0]) ? Boolean.FALSE : null; // the right button, 去意已决
                        }
                        if (method.getName().equals("navigate") || method.getName().equals("pushRoute")) {
                            routes.add(args);
                        }
                        return null;
                    });
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DestructAccountPage page = new DestructAccountPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "destructAccount").commitNow();
            View button = page.requireView().findViewById(R.id.button_destruct_account);
            for (int second = 0; second <= 10; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertTrue(button.isEnabled());

            button.performClick();
            FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);

            assertEquals("sid=sid-7", server.lastForm("user/remove"));
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals("Withdraw your balance first", toast.getText().toString());
            FormServer.idleFor(500);
            assertTrue(routes.isEmpty());
            assertTrue(LoginManager.INSTANCE.getLoggedIn());
            assertEquals("sid-7", LoginStore.getLoginStore().getString("sid", null));
            assertEquals(1, server.forms.get("user/remove").size());
        }
    }
}
