/*
 * Checks what the profile page does when profile/update is refused. The server answers with result
 * 0, code 4001 and a message. Pressing the save button must send the form and show that message as
 * a toast. The page must stay in the router, with nothing recorded in closed.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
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
 * Profile editing (I1), a save the server refuses: the profile page's save button sends profile/update; the refusal's
 * message shows and the page stays open with the edits (it closed as if saved).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSaveRefusedTest {

    @Test
    public void aRefusedSaveShowsTheServersMessageAndStays() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                            + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25,\"height\":\"170\"}}}")
                    .answer("profile/update", "{\"result\":0,\"code\":4001,\"msg\":\"Profile under review\"}")
                    .install();
            List<Object> closed = new CopyOnWriteArrayList<>();
            ProfileEditPage page = NicknameEditAndLeaveTest.openProfile(host, closed);

            page.requireView().findViewById(R.id.profile_edit_page_material_button).performClick();
            // After the toast appears, a further 300 ms idle gives any close that followed it time
            // to happen before closed is checked.
            FormServer.awaitMain(() -> "Profile under review".equals(FormServer.toast()));
            FormServer.idleFor(300);

            // The unchanged nickname in the form shows that the request carried the page's current
            // values.
            assertEquals("Lan", server.form("profile/update").get("nickname"));
            assertTrue(closed.isEmpty());
            assertNotNull(host.find(ProfileEditPage.class));
        }
    }
}
