package app.pay.vip;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigManager;
import app.result.Result;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * L2 the VIP sheet closed by its own close button (unpaid): the gate that opened it hears it, and refuses, as after
 * the back key; it no longer waits on a sheet that is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class VipSheetCloseButtonTest {

    @Test
    public void theCloseButtonAnswersTheGate() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30,"
                + "\"price_text\":\"30 yuan\",\"selected\":true}]}}", ShopConf.class));
        try (FormServer server = new FormServer()) {
            server.install();
            RouterHost host = ThemedRouterHost.start();
            List<Object> reports = new CopyOnWriteArrayList<>();
            VipModal sheet = BuyVipTest.openVipSheet(host, reports);

            sheet.requireView().findViewById(R.id.close).performClick();

            assertTrue(FormServer.await(() -> host.find(VipModal.class) == null));
            assertTrue(FormServer.await(() -> !reports.isEmpty()));
            assertTrue(String.valueOf(reports), reports.get(0) instanceof Result.Error);
        }
    }
}
