package redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.FormServer;

/** F11: the grab modal opens a packet the user has not had yet, then shows what the user got and how many are gone. */
@RunWith(RobolectricTestRunner.class)
public class GrabRedPacketTest {

    @Test
    public void openingAPacketPostsItsIdAndShowsTheAmountGot() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("account/red_packet/detail",
                    "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":40,\"total\":5,\"remain_total\":2,\"log_list\":[]}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":40,\"total\":5,\"remain_total\":1,"
                            + "\"log_list\":[{\"amount\":12,\"user_info\":{\"user_id\":77}}]}}")
                    .answer("account/red_packet/open", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}");
            GrabRedPacketModal modal = GrabRedPacketRulesTest.open(server);

            // the open button answers only once the detail shows no record of this user
            assertTrue(FormServer.await(() -> modal.requireView().findViewById(2131363025).performClick()
                    && server.lastForm("account/red_packet/open") != null));
            assertTrue(FormServer.await(() -> server.forms.get("account/red_packet/detail").size() == 2));
            String opened = server.lastForm("account/red_packet/open");
            assertTrue(opened.contains("sid=sid-7") && opened.contains("red_packet_id=555"));
            assertTrue(FormServer.await(() -> "12 钻石".equals(text(modal, 2131362449))));
            assertEquals("已领取4/5,共40/100钻石", text(modal, 2131363026));
        }
    }

    private static String text(GrabRedPacketModal modal, int id) {
        return ((TextView) modal.requireView().findViewById(id)).getText().toString();
    }
}
