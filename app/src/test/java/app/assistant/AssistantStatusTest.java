/*
 * Drives the message assistant page with a stubbed server whose profile reports the assistant off
 * and whose set_status answer refuses with code 4001. The test waits for the first profile load
 * and then clicks the switch. It expects the switch to flip on at once, the open request to go out
 * with the stored sid, and a later profile reload to turn the switch back off.
 */
package app.assistant;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Assistant on/off (K12), on route messageAssistant: the page's switch sends messenger/set_status; when the server
 * refuses, the page reloads the setting and the switch shows it off again.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantStatusTest {

    @Test
    public void aRefusedStatusPutsTheSwitchBack() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"audit_status_info\":{},"
                    + "\"strategy\":{},\"props\":{},\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\","
                    + "\"setting\":{\"is_messenger_enabled\":false}}}}");
            server.answer("messenger/set_status", "{\"code\":4001,\"result\":0,\"msg\":\"not allowed\"}").install();
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            MessageAssistantPage page = host.openOver("messageAssistant", MessageAssistantPage.class,
                    new CopyOnWriteArrayList<>());
            CompoundButton toggle = page.requireView().findViewById(R.id.toggleAutoReply);
            assertTrue(FormServer.await(() -> server.lastForm("profile/titan/info") != null));
            // After the first profile answer arrives, the pause lets the page apply it. loads then
            // counts the profile requests so far, so a later reload can be told apart from the
            // first load.
            FormServer.idleFor(300);
            int loads = server.forms.get("profile/titan/info").size();

            toggle.performClick();

            // Right after the click the switch reads on, before any server answer arrives, which
            // makes the later return to off a visible change.
            assertTrue(toggle.isChecked());
            assertTrue(FormServer.await(() -> server.lastForm("messenger/set_status") != null));
            String sent = server.forms.get("messenger/set_status").get(0);
            assertTrue(sent, sent.contains("status=open") && sent.contains("sid=sid-7"));
            assertTrue(FormServer.await(() -> server.forms.get("profile/titan/info").size() > loads
                    && !toggle.isChecked()));
        }
    }
}
