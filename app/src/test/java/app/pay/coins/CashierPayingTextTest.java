/*
 * Sets up the shop with the alipayh5 channel and a single preselected pack, answers the order and
 * checkout calls, then opens the coins sheet and presses its Alipay H5 button without picking a
 * pack. Once the web page fragment has a view, it checks that the page's minimal layout is visible
 * and shows the paying text.
 */
package app.pay.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.CacheRegistry;
import app.config.ConfigManager;
import app.pay.H5PayFactory;
import app.webpage.WebFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * L1: the H5 cashier the coins sheet's Alipay button opens shows only its minimal text, the one PayTypeParams reads
 * as R.string.payment_loading: "正在支付…".
 */
@RunWith(RobolectricTestRunner.class)
public class CashierPayingTextTest {

    @Test
    public void theCashierSaysItIsPaying() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,\"amount\":6,\"price_text\":\"6 yuan\",\"selected\":true}]}}",
                ShopConf.class));
        // Registers the H5 pay factory under the channel code that the shop config offers.
        CacheRegistry.register("alipayh5", new H5PayFactory());
        try (FormServer server = new FormServer()) {
            server.answer("shop/make_order", "{\"result\":1,\"code\":0,\"data\":{\"order_id\":\"9002\",\"amount\":\"6\"}}")
                    .answer("shop/alipayh5_checkout", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cashier.example/pay?o=9002\","
                            + "\"referer\":\"https://shop.example\"}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            List<Object> reports = new CopyOnWriteArrayList<>();
            CoinsModal sheet = CoinsSheetHost.open(host, reports);
            // Lays the pack list out; no pack is clicked, so the one marked selected stays the
            // pick.
            CoinsSheetHost.packs(sheet);
            sheet.requireView().findViewById(R.id.aliPayWapFindBtn).performClick();

            // Waits for the view as well as the fragment, since the ids below are looked up in
            // that view.
            assertTrue(FormServer.await(() -> host.find(WebFragment.class) != null && host.find(WebFragment.class).getView() != null));
            View cashier = host.find(WebFragment.class).requireView();
            assertEquals(View.VISIBLE, cashier.findViewById(R.id.minimal_layout).getVisibility());
            // The expected text is the literal string, ending in a single ellipsis character.
            assertEquals("正在支付…", ((TextView) cashier.findViewById(R.id.minimal_text_view)).getText().toString());
        }
    }
}
