package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import app.route.LoginStore;
import com.google.android.material.appbar.MaterialToolbar;
import cn.jalvatra.android.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** Points detail log (integralDetail): its toolbar's back arrow closes the page (IntegralFragment's navigation listener). */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailBackTest {

    @Test
    public void theBackArrowClosesThePage() throws Exception {
        try (FormServer server = new FormServer()) {
            // An empty log answer lets the page finish loading without any rows.
            server.answer("wealth/score/log", "{\"code\":0,\"data\":{\"page\":1,\"limit\":40,\"list\":[]}}").install();
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            List<Object> results = new CopyOnWriteArrayList<>();
            IntegralFragment page = host.openOver("integralDetail", IntegralFragment.class, results);

            MaterialToolbar toolbar = page.requireView().findViewById(R.id.toolbar_2);
            // The toolbar puts its navigation icon in as an ImageButton child with no id of its
            // own to look up. The loop therefore keeps the last ImageButton it finds.
            View back = null;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) back = toolbar.getChildAt(i);
            }
            assertNotNull("the toolbar shows no back arrow", back);
            back.performClick();

            assertTrue(FormServer.await(() -> host.find(IntegralFragment.class) == null));
            // Exactly one result shows the page closed once, back onto the page it was opened
            // over.
            assertEquals(1, results.size());
        }
    }
}
