/*
 * Checks the charge_coin web call. It is confirmed to the page, it opens CoinsModal with style
 * WEB, and closing that sheet leaves the page unreloaded. No local server is installed; the shop
 * config set before the page opens supplies one coin product.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHelper;
import app.config.ConfigManager;
import app.pay.coins.CoinsModal;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Web RPC `charge_coin` (M10): a web page's call is answered at once and opens the coins sheet for the web entry
 * (even with coins in hand: the page asks to charge); closed without a purchase, the page is not reloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcChargeCoinTest {

    @Test
    public void theCallOpensTheCoinsSheetAndAClosedSheetLeavesThePage() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,\"amount\":6,\"price_text\":\"6 yuan\"}]}}",
                ShopConf.class));
        WebPageRpc page = WebPageRpc.open("https://activity.example/coins");
        RouterHost host = page.host;

        // charge_coin is called without a parameter string.
        assertTrue(page.call("charge_coin", null));

        assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null && host.find(CoinsModal.class).getView() != null));
        assertEquals(ApiHelper.INSTANCE.api().toJson(JSResponse.Factory.success()), page.confirmed.get(0));
        CoinsModal sheet = host.find(CoinsModal.class);
        // The style argument records which entry opened the sheet; this call must open it as WEB.
        assertEquals("WEB", sheet.requireArguments().getString("style"));

        sheet.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(FormServer.await(() -> host.find(CoinsModal.class) == null));
        // Waits past the sheet's removal so that a late reload would be counted before the check.
        FormServer.idleFor(300);
        assertEquals(0, shadowOf(page.webView).getReloadInvocations());
        assertNull(host.find(CoinsModal.class));
    }
}
