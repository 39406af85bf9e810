/*
 * Checks the phone-bill recharge offer that the VIP sheet shows, instead of closing, while
 * ShopConf carries a phone_recharge_config. The test sets ShopConf statically, pushes a loading
 * page and then the chargeVip route with a result callback. It closes the same sheet twice through
 * openOffer. The first offer is taken and must leave the sheet open with no result delivered. The
 * second is turned down and must close both the offer and the sheet.
 */
package app.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigManager;
import app.pay.vip.VipModal;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Phone-bill recharge offer (phoneRechargeBlock, L8): while the shop's offer runs, closing the VIP sheet shows the
 * offer with its countdown instead; taking it keeps the VIP sheet open, turning it down closes both.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRechargeBlockTest {

    @Test
    public void closingTheVipSheetOffersThePhoneBillRecharge() throws Exception {
        // A countdown_minutes of 10 is where the countdown label starts. The bold tag in
        // content_html must come out of the dialog as plain text.
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\"}],"
                + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30}]},"
                + "\"phone_recharge_config\":{\"content_html\":\"Open VIP now: <b>50 yuan</b> phone credit\","
                + "\"countdown_minutes\":10,\"interval_minutes\":5}}", ShopConf.class));
        RouterHost host = ThemedRouterHost.start();
        // the sheet closes onto the page below it (the list page in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);
        // The arguments that the chargeVip route receives, kept in insertion order. The empty
        // defaultSn is passed as it stands.
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("style", "WHO_LIKE_ME");
        args.put("reason", "WHO_LIKE_ME");
        args.put("defaultSn", "");
        // Collects every result the route hands back. A null result is stored as the string
        // "null", so it still counts as an entry and makes isEmpty fail.
        List<Object> results = new CopyOnWriteArrayList<>();
        host.router().pushRouteWithCallback("chargeVip", args, null, null, result -> {
            results.add(result == null ? "null" : result);
            return Unit.INSTANCE;
        });
        assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
        VipModal vip = host.find(VipModal.class);

        MobileFeeDialog offer = openOffer(host, vip);
        assertEquals("Open VIP now: 50 yuan phone credit",
                ((TextView) offer.requireView().findViewById(R.id.mobile_fee_dialog_text_view)).getText().toString());
        String countdown = ((TextView) offer.requireView().findViewById(R.id.tvCountDown)).getText().toString();
        // With 10 minutes, the label reads -00:10:00 at first and -00:09:5x once up to ten seconds
        // have passed, so the pattern accepts both.
        assertTrue(countdown, countdown.matches("\u9650\u65f6: -00:(10:00|09:5\\d)"));
        // taken: the VIP sheet stays
        offer.requireView().findViewById(R.id.confirm_button).performClick();
        assertTrue(FormServer.await(() -> host.find(MobileFeeDialog.class) == null));
        // After 200 ms of idle time the sheet must still be there, which shows that taking the
        // offer closed only the dialog.
        FormServer.idleFor(200);
        assertNotNull(host.find(VipModal.class));
        assertTrue(results.isEmpty());

        // turned down: the VIP sheet closes without a purchase
        offer = openOffer(host, vip);
        offer.requireView().findViewById(R.id.button_3).performClick();
        // Turning the offer down must leave neither dialog; the callback's contents are not
        // checked here.
        assertTrue(FormServer.await(() -> host.find(MobileFeeDialog.class) == null && host.find(VipModal.class) == null));
    }

    /**
     * Taps the sheet's close button, which shows the offer, and returns the dialog once its view
     * exists. It works on the same sheet a second time after the first offer has closed.
     */
    private static MobileFeeDialog openOffer(RouterHost host, VipModal vip) throws Exception {
        vip.requireView().findViewById(R.id.close).performClick();
        assertTrue(FormServer.await(() -> host.find(MobileFeeDialog.class) != null
                && host.find(MobileFeeDialog.class).getView() != null));
        return host.find(MobileFeeDialog.class);
    }
}
