/*
 * Checks that the invite-code modal trims the typed code, binds it, reloads the layout config and
 * reports itself closed. submitCode answers config/layout and sets uid 42. It then shows
 * EditInviteCodeModal over the base class's themed activity, types the code and taps submit. The
 * test waits until the base's results list is non-empty and checks the forms each endpoint
 * received.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Invite code (I14): the typed code is bound (user/titan/invite_bind), the UI config reloaded, and the modal closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BindInviteCodeTest extends HostedPageTestBase {

    /** User 42 types code into the invite-code modal (over a themed activity; config/layout answers) and submits it. */
    static EditInviteCodeModal submitCode(FormServer server, String code) {
        server.answer("config/layout", "{\"code\":0,\"data\":{\"layout\":{}}}");
        LoginStore.getLoginStore().putLong("uid", 42L);
        FragmentActivity activity = themedActivity();
        EditInviteCodeModal modal = new EditInviteCodeModal();
        modal.show(activity.getSupportFragmentManager(), "editInvite");
        // Idling the main looper runs the pending show transaction, so requireView has a view to
        // return.
        ShadowLooper.idleMainLooper();

        ((EditText) modal.requireView().findViewById(R.id.inviteCode)).setText(code);
        modal.requireView().findViewById(R.id.submit).performClick();
        return modal;
    }

    @Test
    public void theTypedCodeIsBoundAndTheModalCloses() throws Exception {
        server.answer("user/titan/invite_bind", "{\"code\":0,\"data\":{}}");
        // The spaces around the code should be trimmed off, leaving AB12 in the bind form.
        EditInviteCodeModal modal = submitCode(server, " AB12 ");
        FormServer.awaitMain(() -> !results.isEmpty());

        assertEquals("AB12", server.form("user/titan/invite_bind").get("invite_code"));
        // sid-7 is not set in this class; the same sid is expected on both the bind and the config
        // reload.
        assertEquals("sid-7", server.form("user/titan/invite_bind").get("sid"));
        assertEquals("sid-7", server.form("config/layout").get("sid"));
        // Each entry of results is an array whose second element holds the closed modal's class.
        assertEquals(EditInviteCodeModal.class, results.get(0)[1]);
    }
}
