/*
 * Opens a web page for a profile with is_vip false and calls phone_recharge. The call is expected
 * to show a ConfirmDialog with the withdraw-page tip. Choosing the negative button answers the
 * page with a failure response and a toast. The fetch endpoint is answered by the server but must
 * never receive a form.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiHelper;
import app.dialog.ConfirmDialog;
import app.setting.SettingPage;
import cn.jalvatra.android.R;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Web RPC `phone_recharge` for a non-VIP (M10/L8's VIP gate): no phone bill is fetched; the user is told what is
 * missing, and turning it down answers the page with a failure ("充值失败,请重试").
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcPhoneRechargeNonVipTest {

    @Test
    public void aNonVipGetsNoPhoneBillAndThePageHearsFailure() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        WebPageRpc.signedInProfile("{\"user_info\":{\"user_id\":7,\"nickname\":\"Ann\",\"is_vip\":false}}");
        try (FormServer server = new FormServer()) {
            // The endpoint is answered so that a request, if sent, would succeed and be recorded;
            // only its absence shows the gate held.
            server.answer("playground/phone_recharge/fetch", "{\"result\":1,\"code\":0,\"data\":{}}").install();
            WebPageRpc page = WebPageRpc.open("https://activity.example/phone");
            RouterHost host = page.host;

            assertTrue(page.call("phone_recharge", null));

            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
            ConfirmDialog dialog = host.find(ConfirmDialog.class);
            assertEquals(host.getString(R.string.guest_withdraw_page_tips),
                    ((TextView) dialog.requireView().findViewById(R.id.contentText)).getText().toString());
            dialog.requireView().findViewById(R.id.negative).performClick();

            assertTrue(FormServer.await(() -> !page.confirmed.isEmpty()));
            // The failure is a JSResponse with code 3 and empty strings, serialized through the
            // app's API helper like the success answers.
            assertEquals(ApiHelper.INSTANCE.api().toJson(new JSResponse(3, "", "")), page.confirmed.get(0));
            assertEquals("充值失败,请重试", ShadowToast.getTextOfLatestToast());
            // Idling first gives a late fetch or route push time to happen before the two null
            // checks.
            FormServer.idleFor(200);
            assertNull(server.lastForm("playground/phone_recharge/fetch"));
            assertNull(host.find(SettingPage.class));
        }
    }
}
