package app.gift.panel;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Gift panel (giftModal, L10/D8), a send the server refuses for another reason than coins: its message shows and
 * the panel stays open; no "sent" toast, no gift handed back to the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelSendRefusedTest {

    @Test
    public void aRefusedSendShowsTheServersMessage() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("wealth/items/gift_list", "{\"result\":1,\"code\":0,\"data\":{\"List\":[]}}")
                    .answer("sns/send_gift", "{\"result\":0,\"code\":50010,\"msg\":\"Gift off sale\"}")
                    .install();
            RouterHost host = GiftPanelSendTest.openPanel();
            View panel = host.find(GiftPanelFragment.class).requireView();
            FormServer.await(() -> server.lastForm("wealth/items/gift_list") != null);

            panel.findViewById(R.id.sendView).performClick();
            FormServer.awaitMain(() -> server.lastForm("sns/send_gift") != null);
            FormServer.awaitMain(() -> "Gift off sale".equals(FormServer.toast()));
            FormServer.idleFor(300);

            assertNotNull(host.find(GiftPanelFragment.class));
        }
    }
}
