package app.pay.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.CacheRegistry;
import app.config.ConfigManager;
import app.pay.H5PayFactory;
import app.payment.Call2;
import app.payment.ChargeEntry;
import app.payment.ChargeReason;
import app.result.Result;
import app.webpage.WebFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Buy VIP (L2): a non-VIP's gated action opens the chargeVip sheet on the privilege of its reason, with the priced
 * plans; the plan picked there is ordered (shop/make_order) and an unpaid cashier leaves the gate closed.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    /**
     * Opens the VIP sheet as the who-likes-me gate of a non-VIP does, over the loading page it closes onto; what the
     * gate hands back goes in reports.
     */
    public static VipModal openVipSheet(RouterHost host, List<Object> reports) throws InterruptedException {
        host.router().pushRoute("loading", null, null, null);
        Call2.Companion.getInstance().sendMessage(host, host.router(), ChargeEntry.WHO_LIKE_ME, ChargeReason.WHO_LIKE_ME, 5L, "",
                result -> {
                    reports.add(result);
                    return Unit.INSTANCE;
                });
        assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
        return host.find(VipModal.class);
    }

    @Test
    public void thePickedPlanIsOrderedAndAnUnpaidCashierKeepsTheGateClosed() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_trial\",\"title\":\"Trial\",\"amount\":0},"
                + "{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30,\"price_text\":\"30 yuan\",\"selected\":true},"
                + "{\"sn\":\"vip_90\",\"title\":\"3 months\",\"amount\":68,\"price_text\":\"68 yuan\"}]}}", ShopConf.class));
        pay.PayConfig.INSTANCE.setResultHandler(main.PayResultHandler.INSTANCE);
        CacheRegistry.register("alipayh5", new H5PayFactory());
        try (FormServer server = new FormServer()) {
            server.answer("shop/make_order", "{\"result\":1,\"code\":0,\"data\":{\"order_id\":\"9002\",\"amount\":\"68\"}}")
                    .answer("shop/alipayh5_checkout", "{\"result\":1,\"code\":0,\"data\":{\"url\":\"https://cashier.example/pay?o=9002\","
                            + "\"referer\":\"https://shop.example\"}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            // the sheet closes onto the page below it (the list page in the app; here the loading overlay)
            List<Object> reports = new CopyOnWriteArrayList<>();
            VipModal sheet = openVipSheet(host, reports);
            // the privilege pages open on the one of the gate's reason (who likes me: the second page)
            assertEquals(1, ((ViewPager) sheet.requireView().findViewById(R.id.pager)).getCurrentItem());
            RecyclerView plans = sheet.requireView().findViewById(R.id.recyclerview);
            plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            plans.layout(0, 0, 1080, 1920);
            // the free plan is not offered
            assertEquals(2, plans.getAdapter().getItemCount());
            assertEquals("3 months", ((TextView) plans.getChildAt(1).findViewById(R.id.vip_commodity_adapter_view_2)).getText().toString());

            plans.getChildAt(1).findViewById(R.id.find_view_by_id).performClick();
            FormServer.idleFor(100);
            sheet.requireView().findViewById(R.id.alipay).performClick();

            assertTrue(FormServer.await(() -> host.find(WebFragment.class) != null));
            String order = server.lastForm("shop/make_order");
            assertTrue(order, order.contains("product_sn=vip_90") && order.contains("payment_method=alipayh5")
                    && order.contains("scene=WHO_LIKE_ME") && order.contains("relative_uid=5"));
            host.find(WebFragment.class).onBackPressed();
            assertTrue(FormServer.await(() -> !reports.isEmpty()));
            assertTrue(reports.get(0) instanceof Result.Error);
        }
    }
}
