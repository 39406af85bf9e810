/*
 * Drives the auditing page in a bare FragmentActivity under Robolectric. It passes a title through
 * the fragment arguments and checks that the toolbar shows it. It then clicks the create button
 * and waits until a call to /home reaches the router. The router is a dynamic proxy that only
 * records calls, and the profile request goes to a local FormServer that answers with canned JSON
 * and keeps the forms it received.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.appbar.MaterialToolbar;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;

/** B13: the auditing page shows the title it was opened with; its button reloads the profile (profile/titan/info) and goes home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AuthAuditingTest {

    @Test
    public void theButtonReloadsTheProfileThenGoesHome() throws Exception {
        // API failures are only logged under the API2 tag; returning Unit.INSTANCE satisfies the
        // Kotlin function type the handler must match.
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        // A copy-on-write list lets opened() iterate while router calls are still appending,
        // without a ConcurrentModificationException.
        List<Object[]> routes = new CopyOnWriteArrayList<>();
        // The proxy answers every NavigationHost method with null, so the test only sees which
        // routes were asked for and nothing is actually navigated.
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (args != null && args.length > 0 && args[0] instanceof String) {
                        routes.add(args); // navigate, pushRoute, navigateTo, push...: the route comes first
                    }
                    return null;
                });
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":42,\"gender\":2}}}").install();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AuthAuditingPage page = new AuthAuditingPage();
            Bundle args = new Bundle();
            args.putString("title", "实名认证审核中");
            page.setArguments(args);
            // commitNow attaches the page at once, so requireView() on the next line already has
            // the inflated toolbar.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "authAuditing").commitNow();
            MaterialToolbar toolbar = page.requireView().findViewById(R.id.page_titan_glare_toolbar);
            assertEquals("实名认证审核中", String.valueOf(toolbar.getTitle()));

            page.requireView().findViewById(R.id.page_auth_titan_create).performClick();

            // The recorded forms are the failure message, so a timeout shows what the server
            // actually received.
            assertTrue(server.forms.toString(), MainClock.await(() -> opened(routes, "/home") != null));
            // The check is on the raw form body, so the profile request must send sid and nothing
            // else.
            assertEquals("sid=sid-7", server.lastForm("profile/titan/info"));
        }
    }

    /** The first call on the router that opened route (its name comes first), or null. */
    private static Object[] opened(List<Object[]> calls, String route) {
        // Calls are scanned in the order they were recorded, so if a route was opened twice the
        // earliest call is returned.
        for (Object[] call : calls) {
            if (route.equals(call[0])) {
                return call;
            }
        }
        // Also reached when the list is empty, which is why the await loop keeps polling until a
        // matching call appears.
        return null;
    }
}
