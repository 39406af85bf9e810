package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppContainer;
import app.route.ImConfigProvider;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import im.client.ClientManager;
import im.config.ImMiscConfig;
import main.MiscFlagProvider;
import testsupport.FormServer;
import testsupport.RouterHost;

/** B3: on the mobileLogin page, with the agreement ticked, the phone and a 4-digit code sign in through user/titan/auth_phone; the session is kept. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Test
    public void aFourDigitCodeSignsInAndKeepsTheSession() throws Exception {
        // MainActivity's IM start: the client and its config (a login connects the user through them).
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        AppContainer.misc = new ImMiscConfig(MiscFlagProvider.INSTANCE, false, new ImConfigProvider());
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/auth_phone",
                    "{\"result\":1,\"code\":0,\"data\":{\"user_id\":5501,\"session_id\":\"sid-new\"}}").install();
            RouterHost host = openMobileLogin(2);
            View page = host.find(MobileLoginPage.class).requireView();

            ((EditText) page.findViewById(R.id.phoneEditText)).setText("13800000000");
            assertTrue(page.findViewById(R.id.send_code).isEnabled());
            // Without the agreement ticked, a complete code signs nobody in.
            ((EditText) page.findViewById(R.id.smsCodeEditText)).setText("4321");
            FormServer.idleFor(300);
            assertTrue(server.forms.get("user/titan/auth_phone").isEmpty());

            ((CheckBox) page.findViewById(R.id.login_checkbox_agreement)).setChecked(true);
            ((EditText) page.findViewById(R.id.smsCodeEditText)).setText("");
            ((EditText) page.findViewById(R.id.smsCodeEditText)).setText("4321");

            assertTrue(FormServer.await(() -> "sid-new".equals(LoginStore.getLoginStore().getString("sid", null))));
            String form = server.lastForm("user/titan/auth_phone");
            assertNotNull(form);
            assertTrue(form, form.contains("phone=13800000000") && form.contains("sms_code=4321")
                    && form.contains("country_code=86") && form.contains("sex=2"));
            assertEquals("sid-new", LoginManager.getSessionId());
            assertEquals(Long.valueOf(5501L), LoginManager.getUserId());
            assertEquals(5501L, LoginStore.getLoginStore().getLong("uid", -1));
        }
    }

    /** The SMS login page (route mobileLogin, with the sex chosen before) on a RouterHost, once its view is up. */
    static RouterHost openMobileLogin(int sex) throws InterruptedException {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        Map<String, Object> args = new HashMap<>();
        args.put("sex", sex);
        host.router().pushRoute("mobileLogin", args, null, null);
        assertTrue(FormServer.await(() -> host.find(MobileLoginPage.class) != null
                && host.find(MobileLoginPage.class).getView() != null));
        return host;
    }
}
