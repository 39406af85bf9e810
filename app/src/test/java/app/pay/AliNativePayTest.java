package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import com.google.gson.Gson;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSystemClock;

import app.cache.CacheRegistry;
import app.config.ConfigManager;
import app.pay.coins.CoinsModal;
import app.pay.coins.CoinsSheetHost;
import app.payment.OrderQueryModal;
import app.result.Result;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import pub.fury.blast.error.CancelFailure;
import testsupport.FormServer;
import testsupport.PaySdkRunner;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Alipay native pay (L4): the coins sheet's Alipay-app button orders the pack with channel alipay (shop/make_order),
 * takes the order string from shop/alipay_checkout and hands it to Alipay's PayTask; the SDK, kept off its gateway,
 * answers not paid (4000), so the purchase ends cancelled: no order query, the charge gate reports failure.
 */
@RunWith(PaySdkRunner.class)
public class AliNativePayTest {

    @Test
    public void theOrderStringGoesToAlipayAndItsRefusalFailsTheGate() throws Exception {
        List<URI> outside = PaySdkRunner.refuseOutsideHosts();
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipay\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,\"amount\":6,\"price_text\":\"6 yuan\","
                + "\"selected\":true}]}}", ShopConf.class));
        try (FormServer server = new FormServer()) {
            server.answer("shop/make_order", "{\"result\":1,\"code\":0,\"data\":{\"order_id\":\"9004\",\"amount\":\"6\"}}")
                    .answer("shop/alipay_checkout", "{\"result\":1,\"code\":0,\"data\":{\"result\":\"app_id=2021000000000000"
                            + "&biz_content=%7B%22out_trade_no%22%3A%229004%22%7D&method=alipay.trade.app.pay&sign=abc\"}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            // MainActivity registers the native channel with itself as host
            CacheRegistry.register("alipay", new AliNativePayFactory(host));
            List<Object> reports = new CopyOnWriteArrayList<>();
            CoinsSheetHost.open(host, reports);
            // the Alipay-app channel's button (the sheet lays the channels out as wxpay, wxpayh5, alipayh5, alipay)
            View alipayButton = host.find(CoinsModal.class).requireView().findViewById(R.id.wxPayWapFindBtn);
            assertEquals(View.VISIBLE, alipayButton.getVisibility());
            // PayTask refuses a pay in the first 3 s after boot as a repeat (5000); a device has been up longer
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            assertTrue(SystemClock.elapsedRealtime() > 3000);
            alipayButton.performClick();

            assertTrue(FormServer.await(() -> !reports.isEmpty()));
            String order = server.lastForm("shop/make_order");
            assertTrue(order, order.contains("product_sn=coin_60") && order.contains("payment_method=alipay")
                    && order.contains("scene=GIFT"));
            assertEquals("sid=sid-7&order_sn=9004", server.lastForm("shop/alipay_checkout"));
            // PayTask tried Alipay's gateway (refused here) before answering
            assertTrue(outside.toString(), outside.stream().anyMatch(uri -> uri.getHost().endsWith("alipay.com")));
            assertTrue(reports.get(0) instanceof Result.Error);
            assertTrue(((Result.Error<?>) reports.get(0)).getError() instanceof CancelFailure);
            assertNull(host.find(OrderQueryModal.class));
        } finally {
            java.net.ProxySelector.setDefault(null);
        }
    }
}
