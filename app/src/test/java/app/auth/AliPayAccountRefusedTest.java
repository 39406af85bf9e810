/*
 * Sends one filled Alipay form to a stub that answers result 0 with code 4005 and a message. It
 * checks that the toast equals that message, and that the form remains the resumed page with no
 * auditing page in the router.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/** B11 error path: when profile/titan/alipay_auth refuses the account, the page shows the server's message and stays; no auditing page opens. */
@RunWith(RobolectricTestRunner.class)
public class AliPayAccountRefusedTest {

    @Test
    public void aRefusedAccountShowsTheServersMessage() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7"); // a signed-in user
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/alipay_auth", "{\"result\":0,\"code\":4005,\"msg\":\"支付宝账号与实名不符\"}").install();
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("aliPayAuth", null, null, null);
            assertTrue(FormServer.await(() -> host.find(AliPayAuthPage.class) != null
                    && host.find(AliPayAuthPage.class).getView() != null));
            View page = host.find(AliPayAuthPage.class).requireView();

            ((EditText) page.findViewById(R.id.et_alipay_name)).setText("张三");
            ((EditText) page.findViewById(R.id.et_alipay_account_no)).setText("13800000000");
            page.findViewById(R.id.btn_save).performClick();

            assertTrue(FormServer.await(() -> "支付宝账号与实名不符".equals(FormServer.toast())));
            // Exactly one request was made for the single click, so the refusal brought no second
            // request.
            assertEquals(1, server.forms.get("profile/titan/alipay_auth").size());
            // The 300 ms idle lets any navigation that might follow the refusal happen before the
            // pages are checked.
            FormServer.idleFor(300);
            assertNull(host.find(AuthAuditingPage.class));
            // isResumed shows the form is still the active page, not merely kept alive beneath
            // another one.
            assertTrue(host.find(AliPayAuthPage.class).isResumed());
        }
    }
}
