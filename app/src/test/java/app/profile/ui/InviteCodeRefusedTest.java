/*
 * Submits a padded invite code through BindInviteCodeTest.submitCode against a refusing
 * invite_bind answer. It checks that the code went out trimmed, that exactly one toast shows the
 * server's msg, and that no config/layout request was made. It also checks that results holds no
 * close from the modal and that the modal's dialog still shows.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import testsupport.FormServer;

/** I14 refused: a code the server refuses (user/titan/invite_bind) shows the server's reason; no UI config reload, the modal stays open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InviteCodeRefusedTest extends HostedPageTestBase {

    @Test
    public void aRefusedCodeShowsTheReasonAndTheModalStays() throws Exception {
        // The answer carries result 0, code 40012 and a msg, which the toast below must repeat
        // word for word.
        server.answer("user/titan/invite_bind", "{\"result\":0,\"code\":40012,\"msg\":\"This invite code has expired\"}");
        EditInviteCodeModal modal = BindInviteCodeTest.submitCode(server, " ZZ99 ");
        FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);

        assertEquals("ZZ99", server.form("user/titan/invite_bind").get("invite_code"));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("This invite code has expired", toast.getText().toString());
        // Idling 500 ms gives any second toast or layout reload time to appear before the counts
        // are checked.
        FormServer.idleFor(500);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(server.form("config/layout"));
        for (Object[] call : results) {
            assertNotEquals(EditInviteCodeModal.class, call[1]);
        }
        assertTrue(modal.isAdded() && modal.getDialog().isShowing());
    }
}
