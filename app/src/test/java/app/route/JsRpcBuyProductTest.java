/*
 * Drives the buy_product web call from a page opened through WebPageRpc and follows it to the H5
 * cashier. The shop config lists two payments and one coin product. The server answers make_order
 * with order 9005 and the checkout with a cashier URL. The test checks both forms and the
 * cashier's URL, then backs out and checks that nothing else follows.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiHelper;
import app.cache.CacheRegistry;
import app.config.ConfigManager;
import app.pay.H5PayFactory;
import app.webpage.WebFragment;
import cn.jalvatra.android.config.ShopConf;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Web RPC `buy_product` (M10): a web page's call names the product, the pay type and coin/VIP; the page is answered at
 * once, the product is ordered with that pay type (shop/make_order, scene COIN) and its H5 cashier opens; left unpaid,
 * the page is not reloaded and no success shows.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcBuyProductTest {

    @Test
    public void theChosenPayTypeOrdersTheProductAndOpensItsCashier() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"wxpayh5\",\"name\":\"WeChat H5\"},"
                + "{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,"
                + "\"amount\":6,\"price_text\":\"6 yuan\"}]}}", ShopConf.class));
        // Registers the H5 pay factory under the same code the call passes as pay_type.
        CacheRegistry.register("alipayh5", new H5PayFactory());
        try (FormServer server = new FormServer()) {
            // The order id 9005 returned here must come back as order_sn on the checkout call,
            // which links the two requests.
            server.answer("shop/make_order", "{\"result\":1,\"code\":0,\"data\":{\"order_id\":\"9005\",\"amount\":\"6\"}}")
                    .answer("shop/alipayh5_checkout", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cashier.example/pay?o=9005\","
                            + "\"referer\":\"https://shop.example\"}}")
                    .install();
            WebPageRpc page = WebPageRpc.open("https://activity.example/shop");
            RouterHost host = page.host;

            assertTrue(page.call("buy_product", "sn=coin_60&pay_type=alipayh5&type=coin"));

            // The cashier's URL comes from the checkout answer, so the WebFragment's presence
            // means both server calls have finished.
            assertTrue(FormServer.await(() -> host.find(WebFragment.class) != null));
            assertEquals(ApiHelper.INSTANCE.api().toJson(JSResponse.Factory.success()), page.confirmed.get(0));
            String order = server.lastForm("shop/make_order");
            // The form is passed as the failure message, so a mismatch shows what was actually
            // sent.
            assertTrue(order, order.contains("sid=sid-7") && order.contains("product_sn=coin_60")
                    && order.contains("payment_method=alipayh5") && order.contains("scene=COIN"));
            assertTrue(server.lastForm("shop/alipayh5_checkout").contains("order_sn=9005"));
            WebFragment cashier = host.find(WebFragment.class);
            assertEquals("https://cashier.example/pay?o=9005", cashier.requireArguments().getString("url"));

            // left with back, unpaid: the page stays as it was
            cashier.onBackPressed();
            FormServer.idleFor(500);
            // Backing out unpaid must not reload the page, show the success toast or send the page
            // a second answer.
            assertEquals(0, shadowOf(page.webView).getReloadInvocations());
            assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
            assertEquals(1, page.confirmed.size());
        }
    }
}
