package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Coin-cost confirm (L7): the coinsCost pop-up PayMgr opens before a paid call shows the cost and my balance;
 * its confirm answers true, its close false.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsCostConfirmTest {

    @Test
    public void confirmAnswersTrueAndCloseAnswersFalse() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        // the pop-up closes onto the page below it (the chat in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);

        assertEquals(Boolean.TRUE, answer(host, R.id.charge_tip_fragment_text_view));
        assertEquals(Boolean.FALSE, answer(host, R.id.close_button));
    }

    private static Object answer(RouterHost host, int button) throws Exception {
        Map<String, Object> args = new LinkedHashMap<>();
        // the arguments as PayMgr.startCall builds them
        new PushDescriptionLambda("Video call costs 30 coins a minute").invoke(args);
        List<Object> results = new CopyOnWriteArrayList<>();
        host.router().pushRouteWithCallback("coinsCost", args, null, null, result -> {
            results.add(result == null ? "null" : result);
            return Unit.INSTANCE;
        });
        assertTrue(FormServer.await(() -> host.find(ChargeTipFragment.class) != null
                && host.find(ChargeTipFragment.class).getView() != null));
        ChargeTipFragment tip = host.find(ChargeTipFragment.class);
        assertEquals("Video call costs 30 coins a minute",
                ((TextView) tip.requireView().findViewById(R.id.find_view_by_id4_2)).getText().toString());
        assertEquals(tip.getString(R.string.charge_tip_fragment_text, 0),
                ((TextView) tip.requireView().findViewById(R.id.charge_tip_fragment_text_view_2)).getText().toString());
        tip.requireView().findViewById(button).performClick();
        assertTrue(FormServer.await(() -> !results.isEmpty() && host.find(ChargeTipFragment.class) == null));
        return results.get(0);
    }
}
