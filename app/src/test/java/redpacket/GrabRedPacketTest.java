/*
 * Tests the grab modal for red packet 555, opened through the router as user 77. The helper
 * installs the server, opens the modal and waits until the modal's detail load has ended. The
 * tests cover four cases: a successful open, which reloads the detail; a refused open, which shows
 * the reason, reloads nothing and still allows another tap; a packet with none left, which never
 * sends an open request; and closing the modal while an open request is pending. Each test counts
 * the recorded requests on the detail and open paths.
 */
package redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.party.PartyApi;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.party.RedPacketInfo;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * F11: the grab modal opens a packet the user has not had yet, then shows what the user got and how many are gone. Its
 * rules: a refused open shows the server's reason, leaves the packet unopened (no amount, no reload) and lets the user
 * try again; a packet with none left says so and a tap asks nothing of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabRedPacketTest {

    @Test
    public void openingAPacketPostsItsIdAndShowsTheAmountGot() throws Exception {
        try (FormServer server = new FormServer()) {
            // The detail is answered twice: first with no log entries and 2 left, then after the
            // open with one entry for user 77 (the uid set in open) worth 12.
            server.answer("account/red_packet/detail",
                    "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":40,\"total\":5,\"remain_total\":2,\"log_list\":[]}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":40,\"total\":5,\"remain_total\":1,"
                            + "\"log_list\":[{\"amount\":12,\"user_info\":{\"user_id\":77}}]}}")
                    .answer("account/red_packet/open", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}");
            GrabRedPacketModal modal = open(server);

            // the open button answers only once the detail shows no record of this user
            assertTrue(FormServer.await(() -> modal.requireView().findViewById(2131363025).performClick()
                    && server.lastForm("account/red_packet/open") != null));
            // A second detail request shows the modal reloads the packet after a successful open.
            assertTrue(FormServer.await(() -> server.forms.get("account/red_packet/detail").size() == 2));
            String opened = server.lastForm("account/red_packet/open");
            // The form carries the stored session id and the packet id given in the route
            // arguments.
            assertTrue(opened.contains("sid=sid-7") && opened.contains("red_packet_id=555"));
            // The amount shown is the one in the log entry whose user_id matches the current user,
            // 77.
            assertTrue(FormServer.await(() -> "12 钻石".equals(text(modal, 2131362449))));
            // Worked from the second detail: 4 is total 5 minus remain_total 1, and 40/100 are its
            // balance and amount.
            assertEquals("已领取4/5,共40/100钻石", text(modal, 2131363026));
        }
    }

    @Test
    public void aRefusedOpenShowsTheReasonAndCanBeTriedAgain() throws Exception {
        try (FormServer server = new FormServer()) {
            // The open is refused with result 0; its msg is the reason the modal should show.
            server.answer("account/red_packet/detail",
                    "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":40,\"total\":5,\"remain_total\":2,\"log_list\":[]}}")
                    .answer("account/red_packet/open", "{\"result\":0,\"code\":60050,\"msg\":\"This packet has expired\"}");
            GrabRedPacketModal modal = open(server);

            modal.requireView().findViewById(R.id.open_btn).performClick();
            assertTrue(FormServer.await(() -> server.lastForm("account/red_packet/open") != null));
            assertTrue(server.lastForm("account/red_packet/open").contains("red_packet_id=555"));
            // The toast shows the refusal's msg as sent.
            assertTrue(FormServer.await(() -> "This packet has expired".equals(FormServer.toast())));
            // Gives any reload time to be sent before the count below is checked.
            FormServer.idleFor(600);
            // Still only the initial detail request, so a refused open triggers no reload.
            assertEquals(1, server.forms.get("account/red_packet/detail").size());
            // The result group stays hidden and the amount text stays empty, so the packet still
            // looks unopened.
            assertEquals(View.GONE, modal.requireView().findViewById(R.id.grab_red_packet_modal_group).getVisibility());
            assertEquals("", ((TextView) modal.requireView().findViewById(R.id.grab_red_packet_modal_text_view_2)).getText().toString());

            // A second tap sends another open request, so the button stays usable after a refusal.
            modal.requireView().findViewById(R.id.open_btn).performClick();
            assertTrue(FormServer.await(() -> server.forms.get("account/red_packet/open").size() == 2));
        }
    }

    @Test
    public void aPacketWithNoneLeftSaysSoAndOpensNothing() throws Exception {
        try (FormServer server = new FormServer()) {
            // remain_total is 0 and the only log entry belongs to user 78, so this user has not
            // had a share yet but none are left.
            server.answer("account/red_packet/detail",
                    "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":100,\"total\":5,\"remain_total\":0,"
                            + "\"log_list\":[{\"amount\":20,\"user_info\":{\"user_id\":78}}]}}")
                    .answer("account/red_packet/open", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}");
            GrabRedPacketModal modal = open(server);
            TextView blessing = modal.requireView().findViewById(R.id.blessing_view);
            // The blessing text is replaced with the sold-out message once the detail arrives.
            assertTrue(FormServer.await(() -> "手慢了，红包已领完".equals(blessing.getText().toString())));

            // Two taps with idle time between them; neither tap should reach the server.
            modal.requireView().findViewById(R.id.open_btn).performClick();
            FormServer.idleFor(600);
            modal.requireView().findViewById(R.id.open_btn).performClick();
            FormServer.idleFor(300);
            // No open form was ever recorded, so the taps sent no request.
            assertNull(server.lastForm("account/red_packet/open"));
            assertEquals(View.GONE, modal.requireView().findViewById(R.id.grab_red_packet_modal_group).getVisibility());
        }
    }

    @Test
    public void closingTheModalWhileThePacketOpensLoadsNoMore() throws Exception {
        try (FormServer server = new FormServer()) {
            // The latch holds back the open reply until the modal is gone, and the flag records
            // that the request arrived.
            CountDownLatch answer = new CountDownLatch(1);
            AtomicBoolean asked = new AtomicBoolean();
            server.answer("account/red_packet/detail",
                    "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":40,\"total\":5,\"remain_total\":2,\"log_list\":[]}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":40,\"total\":5,\"remain_total\":1,"
                            + "\"log_list\":[{\"amount\":12,\"user_info\":{\"user_id\":77}}]}}")
                    .handle("account/red_packet/open", exchange -> {
                        // Reads the request's form before setting the flag.
                        FormServer.readForm(exchange);
                        asked.set(true);
                        try {
                            // Waits up to 10 seconds for the release.
                            answer.await(10, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag so the server thread can see it.
                            Thread.currentThread().interrupt();
                        }
                        // Replies with a success only after the latch is released, or after the
                        // wait times out.
                        FormServer.reply(exchange, "{\"result\":1,\"code\":0,\"msg\":\"ok\"}");
                    });
            GrabRedPacketModal modal = open(server);

            modal.requireView().findViewById(R.id.open_btn).performClick();
            // Waits until the server has the open request, so the close below happens while that
            // request is pending.
            assertTrue(FormServer.await(asked::get));
            // the user closes the modal before the open is answered
            modal.requireView().findViewById(R.id.close_button).performClick();
            // The modal has been removed before the reply is released.
            assertTrue(FormServer.await(() -> !modal.isAdded()));
            answer.countDown();
            // Gives the late success time to act, if anything still listens for it.
            FormServer.idleFor(1000);

            // Only the initial detail request was made, so a success that arrives after closing
            // triggers no reload.
            assertEquals(1, server.forms.get("account/red_packet/detail").size());
        }
    }

    /** Opens the grab modal (route grabRedPacket) for packet 555 as user 77 and waits until its detail has loaded. */
    static GrabRedPacketModal open(FormServer server) throws Exception {
        // uid 77 is the user that the log entries in the first and fourth tests refer to.
        LoginStore.getLoginStore().putLong("uid", 77L);
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // Installed after the caller has queued its answers.
        server.install();
        // Drops the cached PartyApi instance so a new one is built against this server.
        FormServer.forgetCachedService(PartyApi.Companion.getClass(), "api");
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        Map<String, Object> args = new HashMap<>();
        // The packet id 555 is what the detail and open forms are checked to carry.
        args.put("red_packet_info", new RedPacketInfo(100L, 555L, 5, "good luck"));
        args.put("user_info", new UserInfo(9L, "Amy"));
        host.router().pushRoute("grabRedPacket", args, null, null);
        // Waits for both the detail request and the modal's view before the modal is used.
        assertTrue(FormServer.await(() -> server.lastForm("account/red_packet/detail") != null
                && host.find(GrabRedPacketModal.class) != null && host.find(GrabRedPacketModal.class).getView() != null));
        assertTrue(server.lastForm("account/red_packet/detail").contains("red_packet_id=555"));
        GrabRedPacketModal modal = host.find(GrabRedPacketModal.class);
        // the detail's answer reaches the modal: its load, the one job of the modal's scope, has ended
        assertTrue(FormServer.await(() -> !JobKt.getJob(modal.getCoroutineContext()).getChildren().iterator().hasNext()));
        return modal;
    }

    /**
     * Reads the text of a TextView in the modal by resource id.
     */
    private static String text(GrabRedPacketModal modal, int id) {
        return ((TextView) modal.requireView().findViewById(id)).getText().toString();
    }
}
