/*
 * Tests a confirmed account removal and holds two helpers the refused test reuses. open swaps
 * ModalRouter.instance for a proxy that answers the confirm alert and records navigation calls,
 * then adds the page to a plain activity; countDown moves the main looper clock past the page's
 * wait. The test checks the button is disabled before the countdown and enabled after it, then
 * that the click posts one form with the sid and that the first recorded route is /register with
 * the success message.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.Api;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Destroy account: after the 10 s countdown and "去意已决", user/remove is posted with the sid and the user is logged out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DestructAccountTest {

    /**
     * The destroy-account page over a plain activity; ModalRouter answers its confirm alert with the right button
     * (去意已决) and records the pages navigated to in routes.
     */
    static DestructAccountPage open(List<Object[]> routes) {
        // Every NavigationHost call lands in this handler; a method other than the ones named
        // below gets null.
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("awaitRoute")) {
                        // Any other awaited route gets null.
                        return "confirm".equals(args[0]) ? Boolean.FALSE : null; // the right button, 去意已决
                    }
                    if (method.getName().equals("navigate") || method.getName().equals("pushRoute")) {
                        // The whole argument array is kept, so [0] is the route name and [1] its
                        // arguments map.
                        routes.add(args);
                    }
                    return null;
                });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DestructAccountPage page = new DestructAccountPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "destructAccount").commitNow();
        return page;
    }

    /** Lets the page's 10 s countdown run out. */
    static void countDown() {
        // Eleven steps of one second (second 0 through 10) move the clock 11 s, one past the 10 s
        // countdown, so its last tick has run.
        for (int second = 0; second <= 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void confirmedRemovalPostsTheSidAndLogsOut() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("user/remove", "{\"code\":0,\"result\":1,\"msg\":\"ok\"}").install();
            SettingApi.Companion.setDefault(Api.INSTANCE.createService(SettingApi.class));
            List<Object[]> routes = new ArrayList<>();
            DestructAccountPage page = open(routes);
            View button = page.requireView().findViewById(R.id.button_destruct_account);
            // idle() runs the work already queued without moving the clock, so the countdown has
            // not advanced and the button must still be disabled.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(button.isEnabled());
            countDown();
            assertTrue(button.isEnabled());

            button.performClick();
            // The route is recorded only after the server answers, so waiting on it also waits for
            // the post.
            assertTrue(FormServer.await(() -> !routes.isEmpty()));

            assertEquals(1, server.forms.get("user/remove").size());
            assertEquals("sid=sid-7", server.lastForm("user/remove"));
            assertEquals("/register", routes.get(0)[0]);
            // routes.get(0)[1] is the arguments map passed with /register.
            assertEquals("注销成功", ((Map<?, ?>) routes.get(0)[1]).get("message"));
        }
    }
}
