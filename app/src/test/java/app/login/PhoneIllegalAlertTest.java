/*
 * Types a short number, then an 11-digit one starting with 2, into the SMS login page. It checks
 * that the alert opens only for the second number and that the alert's button closes it.
 */
package app.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/** B8: an 11-digit number that doesn't start with 1 opens the phoneIllegalAlert modal; its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneIllegalAlertTest {

    @Test
    public void anIllegalNumberShowsTheNoticeAndItsButtonClosesIt() throws Exception {
        RouterHost host = SmsLoginTest.openMobileLogin(1);
        View page = host.find(MobileLoginPage.class).requireView();

        ((EditText) page.findViewById(R.id.phoneEditText)).setText("1380000");
        // After 200 ms of idle, the 7-digit number still opens no alert, because it is not 11
        // digits long.
        FormServer.idleFor(200);
        assertNull(host.find(PhoneIllegalModal.class));

        ((EditText) page.findViewById(R.id.phoneEditText)).setText("23800000000");
        assertTrue(FormServer.await(() -> host.find(PhoneIllegalModal.class) != null
                && host.find(PhoneIllegalModal.class).getView() != null));
        // Send code stays disabled for the illegal number.
        assertFalse(page.findViewById(R.id.send_code).isEnabled());

        host.find(PhoneIllegalModal.class).requireView().findViewById(R.id.button_6).performClick();
        assertTrue(FormServer.await(() -> host.find(PhoneIllegalModal.class) == null));
        // Closing the alert leaves the login page in place.
        assertTrue(host.find(MobileLoginPage.class) != null);
    }
}
