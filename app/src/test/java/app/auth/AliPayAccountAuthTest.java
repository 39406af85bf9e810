/*
 * Fills the Alipay form twice on a router host built by Robolectric. First the name is only
 * spaces, which must send nothing; then the name is padded by spaces and must be posted trimmed.
 * The accepted request must open AuthAuditingPage, whose title argument is the app_account_verify
 * string. The server stub is installed before the route is pushed, and the stored sid must travel
 * with the form.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * B11: route aliPayAuth (settings / profit page) opens the Alipay account form. Blank details send nothing; the name
 * and account are posted to profile/titan/alipay_auth and the accepted request opens the auditing page with the
 * account-verify title.
 */
@RunWith(RobolectricTestRunner.class)
public class AliPayAccountAuthTest {

    @Test
    public void theDetailsArePostedAndTheAuditingPageOpens() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7"); // a signed-in user
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/alipay_auth", "{\"result\":1,\"code\":0,\"data\":{}}").install();
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("aliPayAuth", null, null, null);
            assertTrue(FormServer.await(() -> host.find(AliPayAuthPage.class) != null
                    && host.find(AliPayAuthPage.class).getView() != null));
            View page = host.find(AliPayAuthPage.class).requireView();

            ((EditText) page.findViewById(R.id.et_alipay_name)).setText("  ");
            ((EditText) page.findViewById(R.id.et_alipay_account_no)).setText("zhang@example.com");
            page.findViewById(R.id.btn_save).performClick();
            // A 600 ms idle gives any request time to arrive, so an empty form list shows the
            // blank name was stopped before sending.
            FormServer.idleFor(600);
            assertTrue(server.forms.get("profile/titan/alipay_auth").isEmpty());

            ((EditText) page.findViewById(R.id.et_alipay_name)).setText(" 张三 ");
            // The account field keeps its earlier value, and only the name changes, to " 张三 ". It
            // must arrive as "张三".
            page.findViewById(R.id.btn_save).performClick();

            assertTrue(FormServer.await(() -> host.find(AuthAuditingPage.class) != null));
            Map<String, String> form = server.form("profile/titan/alipay_auth");
            assertEquals("张三", form.get("name"));
            // The account number is posted under the key card_no.
            assertEquals("zhang@example.com", form.get("card_no"));
            assertEquals("sid-7", form.get("sid"));
            assertEquals(host.getString(R.string.app_account_verify),
                    host.find(AuthAuditingPage.class).requireArguments().getString("title"));
        }
    }
}
