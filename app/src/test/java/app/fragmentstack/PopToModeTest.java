/*
 * Pushes loading, destructAccount and integralQA onto a themed router host, then pops to
 * destructAccount in Exclusive mode and expects IntegralQAFragment gone, DestructAccountPage still
 * showing and destructAccount as the top route. shown counts a page as showing once its fragment
 * is found and has a view.
 */
package app.fragmentstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.navigation.MatchMode;
import app.profit.IntegralQAFragment;
import app.setting.DestructAccountPage;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** The router's popTo(path, mode): an Exclusive pop closes the pages above the path's page and keeps that page. */
@RunWith(RobolectricTestRunner.class)
public class PopToModeTest {

    @Test
    public void anExclusivePopKeepsThePageItPopsTo() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        host.router().pushRoute("loading", null, null, null);
        host.router().pushRoute("destructAccount", null, null, null);
        host.router().pushRoute("integralQA", null, null, null);
        // Waits for the top page to have a view so the pop acts on a fully built stack.
        assertTrue(FormServer.await(() -> shown(host, IntegralQAFragment.class)));

        host.router().popTo("destructAccount", MatchMode.Exclusive);

        assertTrue(FormServer.await(() -> host.find(IntegralQAFragment.class) == null));
        assertTrue(shown(host, DestructAccountPage.class));
        assertEquals("destructAccount", host.router().peekRoute().getPath());
    }

    /**
     * Calls find twice, so a page must be attached and have a view at the moment of the check.
     */
    private static boolean shown(RouterHost host, Class<? extends androidx.fragment.app.Fragment> type) {
        return host.find(type) != null && host.find(type).getView() != null;
    }
}
