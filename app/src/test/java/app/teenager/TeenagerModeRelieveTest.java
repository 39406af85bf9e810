/*
 * Runs the way out of teenager mode: with the mode on and a stored password, the intercept page's
 * start button opens the relieve page. A wrong password must show the error and keep the mode on.
 * The right one must turn the mode off, hide the error, clear the stored password and lead to a
 * profile request.
 */
package app.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/** B17: in teenager mode the intercept page offers to turn it off; the relieve page refuses a wrong password and turns the mode off with the right one. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeRelieveTest {

    @Test
    public void theStoredPasswordTurnsTeenagerModeOff() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putBoolean("teenager_mode", true);
        // This is the password the relieve page must accept.
        LoginStore.getLoginStore().putString("teenager_mode_pwd", "1234");
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":42,\"gender\":1}}}").install();
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("teenagerIntercept", null, null, null);
            assertTrue(FormServer.await(() -> host.find(TeenagerInterceptPage.class) != null
                    && host.find(TeenagerInterceptPage.class).getView() != null));
            View intercept = host.find(TeenagerInterceptPage.class).requireView();
            // The close control is invisible, so the intercept page offers no way out except the
            // start button.
            assertEquals(View.INVISIBLE, intercept.findViewById(R.id.closeView).getVisibility());

            intercept.findViewById(R.id.teenagerInterceptStartBtn).performClick();
            assertTrue(FormServer.await(() -> host.find(TeenagerModeRelievePage.class) != null
                    && host.find(TeenagerModeRelievePage.class).getView() != null));
            View relieve = host.find(TeenagerModeRelievePage.class).requireView();
            TextView input = relieve.findViewById(R.id.teenagerPwdInput);

            input.setText("0000");
            // Gives the page 200 ms to react to the wrong entry before the checks.
            FormServer.idleFor(200);
            assertEquals(View.VISIBLE, relieve.findViewById(R.id.errorText).getVisibility());
            assertTrue(LoginStore.getLoginStore().getBoolean("teenager_mode", false));

            // The field goes through empty before the right password, so 1234 arrives as a new
            // entry after the mismatch.
            input.setText("");
            input.setText("1234");
            // The default is true, so the wait ends only once false is actually stored.
            assertTrue(FormServer.await(() -> !LoginStore.getLoginStore().getBoolean("teenager_mode", true)));
            assertEquals(View.GONE, relieve.findViewById(R.id.errorText).getVisibility());
            // The password is set to an empty string, not removed: a removed key would read as the
            // null default.
            assertEquals("", LoginStore.getLoginStore().getString("teenager_mode_pwd", null));
            // At least one profile/titan/info form has reached the server.
            assertTrue(FormServer.await(() -> !server.forms.get("profile/titan/info").isEmpty()));
        }
    }
}
