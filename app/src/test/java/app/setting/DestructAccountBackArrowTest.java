package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;
import testsupport.ToolbarArrow;

/**
 * B16: the destroy-account page's back arrow closes the page opened through the router and leaves the app's activity
 * running. Its listener finished the activity, the app's only one: the whole app closed.
 */
@RunWith(RobolectricTestRunner.class)
public class DestructAccountBackArrowTest {

    @Test
    public void theBackArrowClosesThePageNotTheApp() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        List<Object> results = new CopyOnWriteArrayList<>();
        DestructAccountPage page = host.openOver("destructAccount", DestructAccountPage.class, results);

        ToolbarArrow.tap(page.requireView().findViewById(R.id.toolbar));

        assertTrue(FormServer.await(() -> host.find(DestructAccountPage.class) == null));
        assertFalse(host.isFinishing());
        assertEquals(1, results.size());
    }
}
