package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * B2: the register page's one-click (carrier) login. Without a carrier gateway the number-auth SDK reports 600008
 * (mobile network off) to the environment check; the page shows the SDK's message and falls back to the SMS login
 * page with the chosen sex, and no quick-auth request reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MobQuickLoginFallbackTest {

    @Test
    public void theRefusedCarrierCheckFallsBackToSmsLogin() throws Exception {
        try (FormServer server = new FormServer().answer("user/titan/auth_phone_quick", "{\"result\":1}").install()) {
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("register", null, null, null);
            assertTrue(FormServer.await(() -> host.find(RegisterPage.class) != null
                    && host.find(RegisterPage.class).getView() != null));
            RegisterPage page = host.find(RegisterPage.class);

            SelectSexTest.pickWoman(host);
            ((android.widget.CheckBox) page.requireView().findViewById(R.id.protocol)).setChecked(true);
            page.requireView().findViewById(R.id.mobileBtn).performClick();

            assertTrue(FormServer.await(() -> host.find(MobileLoginPage.class) != null));
            assertEquals(2, host.find(MobileLoginPage.class).requireArguments().getInt("sex"));
            assertEquals("移动网络未开启", FormServer.toast());
            assertTrue(server.forms.get("user/titan/auth_phone_quick").isEmpty());
        }
    }
}
