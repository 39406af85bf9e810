/*
 * Puts the bind-mobile page in a plain FragmentActivity and walks it through sending a code and
 * binding the number, against three queued answers. The API failure handler, the modal router, the
 * IM client and its misc config are set first, since a successful bind signs the user in through
 * them. Buttons gate each step: send unlocks on a full number and bind unlocks on a code. The
 * profile fetch marks the end of the flow.
 */
package app.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHelper;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.AppContainer;
import app.route.ImConfigProvider;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import im.client.ClientManager;
import im.config.ImMiscConfig;
import main.MiscFlagProvider;
import testsupport.FormServer;
import testsupport.MainClock;

/** B7: bindmobile asks user/sms_code for a "bind" code, then binds the number with the code through user/titan/auth_phone under the session. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {

    @Test
    public void theCodeIsSentAndTheNumberBoundToTheSession() throws Exception {
        // API failures are only logged under "API2" and the handler returns Unit, so a failed
        // request shows in the log and does not stop the test.
        ApiHelper.INSTANCE.setOnApiFail((failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        });
        // A dynamic proxy of NavigationHost answers every method with null, so any navigation the
        // page asks for does nothing.
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> null);
        // MainActivity's IM start: the client and its config (a login connects the user through them).
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        AppContainer.misc = new ImMiscConfig(MiscFlagProvider.INSTANCE, false, new ImConfigProvider());
        // sid-7 is the session the auth_phone form must carry.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/sms_code", "{\"result\":1,\"code\":0,\"msg\":\"sent\"}")
                    .answer("user/titan/auth_phone", "{\"result\":1,\"code\":0,\"data\":{\"user_id\":42,\"session_id\":\"sid-7\"}}")
                    .answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                            + "\"user_info\":{\"user_id\":42,\"gender\":1,\"is_mobile_bound\":true}}}")
                    .install();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            BindMobilePage bindMobile = new BindMobilePage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bindMobile, "bindmobile").commitNow();
            View page = bindMobile.requireView();
            View send = page.findViewById(R.id.btnLoginSubmit);
            View bind = page.findViewById(R.id.loginBtnLogin);
            // Send starts disabled while the number field is empty.
            assertFalse(send.isEnabled());

            ((EditText) page.findViewById(R.id.phoneEditText)).setText("13900000000");
            // The 11-digit number enables it.
            assertTrue(send.isEnabled());
            send.performClick();
            assertTrue(FormServer.await(() -> server.lastForm("user/sms_code") != null));
            String asked = server.lastForm("user/sms_code");
            assertTrue(asked, asked.contains("phone=13900000000") && asked.contains("type=bind"));
            // Send is disabled again while the countdown runs, so a second code can't be requested
            // straight away.
            assertTrue(MainClock.await(() -> !send.isEnabled())); // the 60 s countdown runs

            assertFalse(bind.isEnabled());
            ((EditText) page.findViewById(R.id.smsCodeEditText)).setText("5678");
            assertTrue(bind.isEnabled());
            bind.performClick();
            // The profile request follows the bind, so waiting on it covers the whole bind; the
            // failure message lists every recorded form.
            assertTrue(server.forms.toString(), MainClock.await(() -> server.lastForm("profile/titan/info") != null));
            String bound = server.lastForm("user/titan/auth_phone");
            assertTrue(bound, bound.contains("phone=13900000000") && bound.contains("sms_code=5678")
                    && bound.contains("sid=sid-7"));
        }
    }
}
