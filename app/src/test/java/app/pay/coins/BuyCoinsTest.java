/*
 * Configures the shop with one payment channel, alipayh5, and two coin packs, registers
 * H5PayFactory under that code, and answers shop/make_order and shop/alipayh5_checkout from a
 * local server. Through CoinsSheetHost it opens the sheet as a gift short of coins would. It
 * checks both packs and that only the alipayh5 button shows, then picks the second pack and pays.
 * It then checks the order and checkout forms and the cashier's url, and that leaving the cashier
 * unpaid reports a Result.Error to the gate's callback.
 */
package app.pay.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.CacheRegistry;
import app.config.ConfigManager;
import app.pay.H5PayFactory;
import app.result.Result;
import app.webpage.WebFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Buy coins (L1): short of coins, the charge gate opens the chargeCoins sheet with the shop's packs; the pack and pay
 * channel picked there make an order (shop/make_order), whose H5 checkout opens the cashier page; closed unpaid,
 * the gate reports failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {

    @Test
    public void thePickedPackIsOrderedAndAnUnpaidCashierFailsTheGate() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        // The first pack is marked selected, so the test picks the second one, coin_300, to show
        // that the pick, not the default, reaches the order.
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,\"amount\":6,\"price_text\":\"6 yuan\",\"selected\":true},"
                + "{\"sn\":\"coin_300\",\"diamond_count\":300,\"amount\":30,\"price_text\":\"30 yuan\"}]}}", ShopConf.class));
        // The factory is registered under the same code the shop config lists as its payment
        // channel.
        CacheRegistry.register("alipayh5", new H5PayFactory());
        try (FormServer server = new FormServer()) {
            server.answer("shop/make_order", "{\"result\":1,\"code\":0,\"data\":{\"order_id\":\"9001\",\"amount\":\"30\"}}")
                    .answer("shop/alipayh5_checkout", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cashier.example/pay?o=9001\","
                            + "\"referer\":\"https://shop.example\"}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            List<Object> reports = new CopyOnWriteArrayList<>();
            CoinsModal sheet = CoinsSheetHost.open(host, reports);
            // packs() measures and lays out the list so getChildAt can return rows; the second row
            // is expected to read 300 coins.
            RecyclerView packs = CoinsSheetHost.packs(sheet);
            assertEquals(2, packs.getAdapter().getItemCount());
            assertEquals("300", ((TextView) packs.getChildAt(1).findViewById(R.id.diamondCountTitleTextView)).getText().toString());
            // only the configured channel is offered
            assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.aliPayWapFindBtn).getVisibility());
            assertEquals(View.GONE, sheet.requireView().findViewById(R.id.pb_mAliPay_diamonds_modal).getVisibility());

            packs.getChildAt(1).findViewById(R.id.itemContainer).performClick();
            // Gives the pack click time to take effect before pay is pressed, so the order goes
            // out for coin_300 rather than the preselected pack.
            FormServer.idleFor(100);
            sheet.requireView().findViewById(R.id.aliPayWapFindBtn).performClick();

            // Waits for both the checkout request and the cashier page, since the cashier opens
            // only after checkout answers.
            assertTrue(FormServer.await(() -> server.lastForm("shop/alipayh5_checkout") != null
                    && host.find(WebFragment.class) != null));
            String order = server.lastForm("shop/make_order");
            assertTrue(order, order.contains("sid=sid-7") && order.contains("product_sn=coin_300")
                    && order.contains("payment_method=alipayh5") && order.contains("scene=GIFT"));
            // The order_id 9001 from make_order's answer comes back as order_sn in the checkout
            // form.
            assertTrue(server.lastForm("shop/alipayh5_checkout").contains("order_sn=9001"));
            WebFragment cashier = host.find(WebFragment.class);
            // The cashier gets the checkout answer's url unchanged as its url argument.
            assertEquals("https://cashier.example/pay?o=9001", cashier.requireArguments().getString("url"));

            // left with back, unpaid
            cashier.onBackPressed();
            // The report arrives asynchronously after the back press, so it is awaited before its
            // type is checked.
            assertTrue(FormServer.await(() -> !reports.isEmpty()));
            assertTrue(reports.get(0) instanceof Result.Error);
        }
    }
}
