/*
 * Tests that the send modal hands a packet back to the room only when its amount is within the
 * user's coin balance. The balance is loaded from user/props into LoginManager before the modal
 * opens over the loading overlay. The results list collects whatever the modal returns. An
 * over-balance amount returns nothing; an amount within the balance returns a RedPacketInfo that
 * holds the entered fields.
 */
package redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.LoginManager;
import app.route.LoginStore;
import cn.jalvatra.android.features.party.RedPacketInfo;
import testsupport.FormServer;
import testsupport.RouterHost;

/** F10: the send modal hands the room a packet of at least 50 diamonds in 2-20 parts, never more than the balance. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketTest {

    @Test
    public void aPacketWithinTheBalanceIsHandedBackAndOneOverItIsNot() throws Exception {
        // Stores the session id for the props request.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The props hold coin 120 and coin_buy 100.
            server.answer("user/props", "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":120,\"coin_buy\":100}}}")
                    .install();
            // Refreshes the props synchronously, so the balance is in place before the modal
            // opens.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> LoginManager.INSTANCE.refreshProps(continuation));

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // the modal closes onto the page below it (the room page in the app; here the loading overlay)
            List<Object> results = new CopyOnWriteArrayList<>();
            // Opens the route over the current page and collects the modal's result into results.
            SendRedPacketModal modal = host.openOver("sendRedPacket", SendRedPacketModal.class, results);

            // 200 is above both coin values, so it exceeds the balance whichever of the two the
            // modal reads.
            fill(modal, "200", "3", "lucky");
            modal.requireView().findViewById(cn.jalvatra.android.R.id.mbtn_send).performClick();
            // Idles so that a result, if one were going to be returned, would have arrived before
            // the check.
            FormServer.idleFor(700);
            assertTrue(results.isEmpty());

            // 60 is below both coin values and at least 50, and 3 parts lies within the allowed
            // range.
            fill(modal, "60", "3", "lucky");
            modal.requireView().findViewById(cn.jalvatra.android.R.id.mbtn_send).performClick();
            assertTrue(FormServer.await(() -> !results.isEmpty()));
            // The result holds the entered values unchanged: amount 60, 3 parts and the message.
            RedPacketInfo packet = (RedPacketInfo) results.get(0);
            assertEquals(60L, packet.amount);
            assertEquals(3, packet.totalNumber);
            assertEquals("lucky", packet.content);
        }
    }

    /**
     * Sets all three fields on every call, so the second fill replaces the first one's values.
     */
    private static void fill(SendRedPacketModal modal, String price, String count, String message) {
        ((EditText) modal.requireView().findViewById(cn.jalvatra.android.R.id.et_price)).setText(price);
        ((EditText) modal.requireView().findViewById(cn.jalvatra.android.R.id.et_count)).setText(count);
        ((EditText) modal.requireView().findViewById(cn.jalvatra.android.R.id.et_message)).setText(message);
    }
}
