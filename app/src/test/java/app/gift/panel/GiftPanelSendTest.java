package app.gift.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigManager;
import app.pay.coins.CoinsModal;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Gift panel (giftModal, L10): the shop tab lists the shop's gifts, the backpack tab the gifts I own
 * (wealth/items/gift_list); the count picked in the count pop-up goes with the send (sns/send_gift, to the chat),
 * and a send the server refuses for want of coins opens the coins sheet (the charge gate).
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelSendTest {

    @Test
    public void aSendShortOfCoinsOpensTheCoinsSheet() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("wealth/items/gift_list", "{\"result\":1,\"code\":0,\"data\":{\"List\":[{\"Num\":3,\"Sn\":\"s2\"}]}}")
                    .answer("sns/send_gift", "{\"result\":0,\"code\":60041,\"msg\":\"not enough coins\"}")
                    .install();
            RouterHost host = openPanel();
            View panel = host.find(GiftPanelFragment.class).requireView();
            ViewPager pager = panel.findViewById(R.id.viewPager);
            TabLayout tabs = panel.findViewById(R.id.tabLayout);
            assertEquals(2, tabs.getTabCount());
            assertEquals(2, ((GiftPagerAdapter) pager.getAdapter()).gifts.size());

            // the backpack tab: the owned gift, once gift_list has answered
            assertTrue(FormServer.await(() -> server.lastForm("wealth/items/gift_list") != null));
            tabs.selectTab(tabs.getTabAt(1));
            assertTrue(FormServer.await(() -> ((GiftPagerAdapter) pager.getAdapter()).gifts.size() == 1));
            assertEquals("Car", ((GiftPagerAdapter) pager.getAdapter()).gifts.get(0).giftSpec.getName());
            assertEquals(3, ((GiftPagerAdapter) pager.getAdapter()).gifts.get(0).numberAtPackage);

            // back on the shop tab (its first gift is picked): ten of it
            tabs.selectTab(tabs.getTabAt(0));
            panel.findViewById(R.id.expandLayout).performClick();
            assertTrue(FormServer.await(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
            PopupWindow counts = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            counts.getContentView().findViewById(R.id.ten_count_view).performClick();
            FormServer.idleFor(100);
            assertEquals("10", ((TextView) panel.findViewById(R.id.giftCountView)).getText().toString());

            panel.findViewById(R.id.sendView).performClick();
            assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null));
            String form = server.lastForm("sns/send_gift");
            assertTrue(form, form.contains("gift_id=g1") && form.contains("gift_count=10") && form.contains("user_id=42")
                    && form.contains("chat_id=77"));
        }
    }

    /** The shop's gifts Rose (g1) and Car (g2) in config; the panel for Lan (42) in chat 77 over the API server. */
    static RouterHost openPanel() throws Exception {
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\"}],"
                + "\"gifts\":[{\"gift_id\":\"g1\",\"name\":\"Rose\",\"price\":10,\"serial_number\":\"s1\"},"
                + "{\"gift_id\":\"g2\",\"name\":\"Car\",\"price\":500,\"serial_number\":\"s2\"}],"
                + "\"products\":{\"coins\":[{\"sn\":\"coin_60\",\"diamond_count\":60,\"amount\":6}]}}", ShopConf.class));
        RouterHost host = ThemedRouterHost.start();
        // the panel closes onto the page below it (the chat in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("userInfo", new UserInfo(42L, "Lan"));
        args.put("chat_id", 77L);
        args.put("panel_type", "Session");
        host.router().pushRoute("giftModal", args, null, null);
        assertTrue(FormServer.await(() -> host.find(GiftPanelFragment.class) != null
                && host.find(GiftPanelFragment.class).getView() != null));
        return host;
    }
}
