/*
 * A profile with is_vip true lets phone_recharge go straight to the fetch call. The test waits for
 * the page's answer, then checks the form and the success response.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHelper;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;

/**
 * Web RPC `phone_recharge` (M10): for a VIP the page's call fetches the phone-bill reward
 * (playground/phone_recharge/fetch) and answers the page with success.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcPhoneRechargeTest {

    @Test
    public void aVipFetchesThePhoneBillAndThePageHearsSuccess() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        WebPageRpc.signedInProfile("{\"user_info\":{\"user_id\":7,\"nickname\":\"Ann\",\"is_vip\":true}}");
        try (FormServer server = new FormServer()) {
            server.answer("playground/phone_recharge/fetch", "{\"result\":1,\"code\":0,\"data\":{}}").install();
            WebPageRpc page = WebPageRpc.open("https://activity.example/phone");

            assertTrue(page.call("phone_recharge", null));

            assertTrue(FormServer.await(() -> !page.confirmed.isEmpty()));
            // The fetch form holds only the sid stored at the start of the test.
            assertEquals("sid=sid-7", server.lastForm("playground/phone_recharge/fetch"));
            // Success is compared as the API helper's JSON of JSResponse.success, the same
            // comparison the other web call tests use.
            assertEquals(ApiHelper.INSTANCE.api().toJson(JSResponse.Factory.success()), page.confirmed.get(0));
        }
    }
}
