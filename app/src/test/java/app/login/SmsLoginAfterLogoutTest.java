/*
 * Signs in twice by SMS through the mobileLogin route, logging out in between, against one
 * FormServer that has two auth_phone answers. It checks that each auth_phone form carries user_id
 * "0" and that, after the second login, LoginManager holds the second user's id and the store
 * holds the second session. signIn fills the page and relies on the code entry itself to send the
 * request.
 */
package app.login;

import static org.junit.Assert.assertEquals;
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
import app.launcher.UtilsKtKt;
import app.route.ImConfigProvider;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import im.client.ClientManager;
import im.config.ImMiscConfig;
import main.MiscFlagProvider;
import testsupport.FormServer;
import testsupport.RouterHost;

/** B3/A13: user A signs in by SMS, logs out, user B signs in on the login page: B's auth_phone carries no user id of A's. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginAfterLogoutTest {

    @Test
    public void anotherUsersLoginSendsNoUserIdOfTheLastOne() throws Exception {
        // The login path connects the user through the IM client and its config, so both are
        // installed before any sign-in.
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        AppContainer.misc = new ImMiscConfig(MiscFlagProvider.INSTANCE, false, new ImConfigProvider());
        try (FormServer server = new FormServer()) {
            // The assertions expect the first sign-in to get 5501 with sid-a and the second to get
            // 6602 with sid-b.
            server.answer("user/titan/auth_phone",
                    "{\"result\":1,\"code\":0,\"data\":{\"user_id\":5501,\"session_id\":\"sid-a\"}}",
                    "{\"result\":1,\"code\":0,\"data\":{\"user_id\":6602,\"session_id\":\"sid-b\"}}").install();
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // With before null, any MobileLoginPage found satisfies the wait.
            MobileLoginPage first = signIn(host, null, "13800000000");
            // The stored sid shows that the first login finished its save.
            assertTrue(FormServer.await(() -> "sid-a".equals(LoginStore.getLoginStore().getString("sid", null))));
            // Before any login there is no user id, so "0" is sent.
            assertEquals("0", server.form("user/titan/auth_phone").get("user_id"));

            // The settings' logout (also the kick-out's and the invalid session's): to the register page.
            UtilsKtKt.logout("");
            // The test waits for both conditions, so the next signIn starts from a cleared session
            // and a freshly opened page.
            assertTrue(FormServer.await(() -> LoginManager.getSessionId() == null && host.find(MobileLoginPage.class) == null));

            // Passing the first page makes signIn wait for a new instance rather than a leftover
            // one.
            signIn(host, first, "13900000000");
            assertTrue(FormServer.await(() -> "sid-b".equals(LoginStore.getLoginStore().getString("sid", null))));
            Map<String, String> form = server.form("user/titan/auth_phone");
            assertEquals("13900000000", form.get("phone"));
            // The key check: A's 5501 was stored, yet B's request still sends "0".
            assertEquals("0", form.get("user_id"));
            // getUserId returns a boxed Long, so the expected value is boxed too for
            // assertEquals(Object, Object).
            assertEquals(Long.valueOf(6602L), LoginManager.getUserId());
        }
    }

    /** Opens route mobileLogin (a man) and signs in with phone and code 4321, the agreement ticked. */
    private static MobileLoginPage signIn(RouterHost host, MobileLoginPage before, String phone) throws InterruptedException {
        Map<String, Object> args = new HashMap<>();
        args.put("sex", 1);
        // The sex argument 1 (man) is passed as the route's argument map.
        host.router().pushRoute("mobileLogin", args, null, null);
        // != before compares by identity, so only a different page object ends the wait.
        assertTrue(FormServer.await(() -> host.find(MobileLoginPage.class) != null && host.find(MobileLoginPage.class) != before
                && host.find(MobileLoginPage.class).getView() != null));
        MobileLoginPage page = host.find(MobileLoginPage.class);
        // The order matters: the agreement is ticked before the 4-digit code is typed, because a
        // code typed without it sends nothing.
        View view = page.requireView();
        ((EditText) view.findViewById(R.id.phoneEditText)).setText(phone);
        ((CheckBox) view.findViewById(R.id.login_checkbox_agreement)).setChecked(true);
        ((EditText) view.findViewById(R.id.smsCodeEditText)).setText("4321");
        // Returned so the caller can pass it as before on the next sign-in.
        return page;
    }
}
