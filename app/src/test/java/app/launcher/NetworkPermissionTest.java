/*
 * Checks that the splash's network-use step asks the router once and then remembers an allow. A
 * dynamic proxy implements NavigationHost. Each setProperty call tagged with NetworkModal.class is
 * recorded as an answer. Each awaitRoute call shows a real NetworkModal, taps its allow button and
 * returns the newest recorded answer. The suspend check runs twice: the first run must ask
 * "networkRequest" and get TRUE, and the second must pass with no further awaitRoute.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.navigation.FragmentUtils;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Splash step 1: the first check asks "networkRequest"; allowing it is remembered, so the next check passes without asking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NetworkPermissionTest {

    @Test
    public void allowingNetworkUseIsRememberedForLaterStarts() throws Exception {
        // Answers the modal hands back through setProperty, in order; awaitRoute returns the last
        // one.
        List<Object> results = new ArrayList<>();
        // Route names passed to awaitRoute; the count shows whether the second check asked again.
        List<Object> asked = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only setProperty and awaitRoute are handled; every other proxied method returns null.
        NavigationHost router = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    // args[1] is compared by identity with NetworkModal.class, so answers tagged
                    // for other classes are ignored.
                    if (method.getName().equals("setProperty") && args[1] == NetworkModal.class) {
                        results.add(args[0]);
                    }
                    if (method.getName().equals("awaitRoute")) {
                        // The router shows the modal; the user taps "allow".
                        asked.add(args[0]);
                        NetworkModal modal = new NetworkModal();
                        // The awaited route name becomes the modal's tag.
                        FragmentUtils.showModal(activity.getSupportFragmentManager().beginTransaction(), modal, (String) args[0], null);
                        // Idling the main looper lets the transaction commit and the view be
                        // created before requireView.
                        shadowOf(Looper.getMainLooper()).idle();
                        modal.requireView().findViewById(R.id.btn_allow_packet).performClick();
                        // This second idle lets the click's handling reach setProperty before
                        // results is read; after one tap results is [TRUE].
                        shadowOf(Looper.getMainLooper()).idle();
                        // This relies on the tap having recorded an answer; with an empty list,
                        // get(-1) throws IndexOutOfBoundsException.
                        return results.get(results.size() - 1);
                    }
                    return null;
                });
        // Also stored in the static ModalRouter.instance, so a lookup through it reaches the same
        // proxy.
        ModalRouter.instance = router;

        assertTrue(check(router));
        assertEquals(1, asked.size());
        assertEquals("networkRequest", asked.get(0));
        assertEquals(Boolean.TRUE, results.get(0));

        // asked stays at 1, so the stored allow answered the second check without awaitRoute.
        assertTrue(check(router));
        assertEquals(1, asked.size());
    }

    /**
     * runBlocking drives the suspend check on the test thread, passing the lambda's continuation
     * through, and unboxes the Boolean result.
     */
    private static boolean check(NavigationHost router) throws InterruptedException {
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> NetworkModal.Companion.check(router, continuation));
    }
}
