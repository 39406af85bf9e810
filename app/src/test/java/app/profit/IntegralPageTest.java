/*
 * Shows the points page in a plain FragmentActivity against a local server that answers points,
 * diamond options and an empty money option list. It waits for the points text and the last option
 * request, then checks that the diamond tab, selected when the page opens, lists both options.
 */
package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import com.google.android.material.tabs.TabLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;

/** Points page (integral): it shows the server's points and lists the diamond options it loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IntegralPageTest {
    private FormServer server;

    @After
    public void stopServer() throws Exception {
        server.close();
        // Dropping the cached service after the test stops a later test from reusing one built
        // against this closed server.
        FormServer.forgetCachedService(Class.forName("app.profit.ProfitApi$Companion"), "api");
    }

    @Test
    public void thePageShowsTheServersPointsAndDiamondOptions() throws Exception {
        server = new FormServer()
                .answer("wealth/info", "{\"code\":0,\"data\":{\"score\":1250,\"money\":\"37.50\"}}")
                .answer("wealth/score/exchange_coin_ratio", "{\"code\":0,\"data\":{\"list\":["
                        + "{\"title\":\"10 diamonds\",\"sn\":\"c10\",\"coin\":10,\"need_score\":100,\"icon_url\":\"\"},"
                        + "{\"title\":\"50 diamonds\",\"sn\":\"c50\",\"coin\":50,\"need_score\":500,\"icon_url\":\"\"}]}}")
                .answer("wealth/score/exchange_money_ratio", "{\"code\":0,\"data\":{\"list\":[]}}")
                .install();
        // The cached service is dropped after install and before the page exists, so the page
        // builds its service against this server.
        FormServer.forgetCachedService(Class.forName("app.profit.ProfitApi$Companion"), "api");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntegralFragment2 page = new IntegralFragment2();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView score = page.requireView().findViewById(R.id.score);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Waiting for the money option request as well as the points means all three loads have
        // been sent before the list is checked.
        assertTrue(FormServer.await(() -> "1250".contentEquals(score.getText())
                && server.lastForm("wealth/score/exchange_money_ratio") != null));
        // No tab tapped: the diamond tab, selected when the page opens, lists the diamonds once loaded.
        TabLayout tabs = page.requireView().findViewById(R.id.tabLayout);
        // Two items match the two diamond options answered above.
        assertTrue(FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals(0, tabs.getSelectedTabPosition());

        assertTrue(server.lastForm("wealth/info").contains("sid=sid-7"));
        assertEquals("1250", score.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
