/*
 * Signs in by SMS against a server that answers auth_phone with result 0 and code 60014, and
 * checks that the page shows the unregistered text in its error view, that the request carried the
 * number and that no sid was stored.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/** B3 error path: a number the server doesn't know (code 60014) is told inline on the page; no session is kept. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginUnregisteredTest {

    @Test
    public void code60014ShowsTheUnregisteredMessage() throws Exception {
        try (FormServer server = new FormServer()) {
            // This single answer refuses the login, so no session data comes back.
            server.answer("user/titan/auth_phone", "{\"result\":0,\"code\":60014,\"msg\":\"not registered\"}").install();
            // Reuses SmsLoginTest's helper, here with sex 1.
            RouterHost host = SmsLoginTest.openMobileLogin(1);
            View page = host.find(MobileLoginPage.class).requireView();
            // The agreement is ticked before the code is typed, so the complete code sends the
            // request.
            TextView error = page.findViewById(R.id.error_msg);

            ((CheckBox) page.findViewById(R.id.login_checkbox_agreement)).setChecked(true);
            ((EditText) page.findViewById(R.id.phoneEditText)).setText("13700000000");
            ((EditText) page.findViewById(R.id.smsCodeEditText)).setText("1111");

            // The error view is only checked once it is visible, since the reply arrives
            // asynchronously.
            assertTrue(FormServer.await(() -> error.getVisibility() == View.VISIBLE));
            // Comparing with the string resource keeps the check independent of the text's
            // language.
            assertEquals(host.getString(R.string.login_unregistered), error.getText().toString());
            assertTrue(server.lastForm("user/titan/auth_phone").contains("phone=13700000000"));
            // A refused login leaves no sid in LoginStore.
            assertNull(LoginStore.getLoginStore().getString("sid", null));
        }
    }
}
