/*
 * Checks that a refused account removal leaves the session as it was. A sid and the logged-in flag
 * are set first, the form server answers user/remove with result 0, a code and a message, and the
 * page from DestructAccountTest.open is run through its countdown and confirmed. The test then
 * reads the posted form, the toast, the recorded routes and the stored sid.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.Api;
import app.login.LoginManager;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** B16 refused: when the server refuses user/remove, its reason shows and the user stays signed in (no logout, no register page). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DestructAccountRefusedTest {

    @Test
    public void aRefusedRemovalShowsTheReasonAndKeepsTheSession() throws Exception {
        // The sid is stored before the page posts, so the form must carry sid=sid-7 and the same
        // value must still be stored at the end.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginManager.INSTANCE.setLoggedIn(true);
        try (FormServer server = new FormServer()) {
            // result 0 is the refusal here; msg is the text the toast has to show word for word.
            server.answer("user/remove", "{\"result\":0,\"code\":50210,\"msg\":\"Withdraw your balance first\"}").install();
            // The service is created after install(), once the server's answers are in place.
            SettingApi.Companion.setDefault(Api.INSTANCE.createService(SettingApi.class));
            List<Object[]> routes = new ArrayList<>();
            DestructAccountPage page = DestructAccountTest.open(routes);
            View button = page.requireView().findViewById(R.id.button_destruct_account);
            // Without the countdown the button stays disabled and the click would do nothing.
            DestructAccountTest.countDown();
            assertTrue(button.isEnabled());

            button.performClick();
            // The toast only appears after the server's answer, so the test waits on the main
            // looper for it.
            FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);

            assertEquals("sid=sid-7", server.lastForm("user/remove"));
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals("Withdraw your balance first", toast.getText().toString());
            // Gives a wrong navigation or logout 500 ms to happen; without it, the empty-route and
            // signed-in checks could pass before anything had time to run.
            FormServer.idleFor(500);
            assertTrue(routes.isEmpty());
            assertTrue(LoginManager.INSTANCE.getLoggedIn());
            assertEquals("sid-7", LoginStore.getLoginStore().getString("sid", null));
            // Exactly one form: the single click posted once and nothing retried.
            assertEquals(1, server.forms.get("user/remove").size());
        }
    }
}
