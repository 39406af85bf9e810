package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigManager;
import app.holder.ListenerHolder;
import app.pay.vip.VipModal;
import app.route.ChannelInfo;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import cn.jalvatra.android.widget.FloatFabView;
import im.client.ClientManager;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * The chat tab for a man without VIP: the quick VIP entry shows above the list (with the men's match fab, not the
 * women's greeting fab; the match fab holds its card), and a tap opens the VIP sheet for the VIP charge (it was
 * pushed without its entry and reason, and the sheet threw); closed unpaid, the entry stays.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickVipEntryTest {

    @Test
    public void aManWithoutVipGetsTheVipSheetFromTheEntry() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // An IM client without a connection: the conversation list itself waits on it (no IM server here).
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        ListenerHolder.provider = ChannelInfo.INSTANCE; // as App sets it: the client fields of IM requests
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30,"
                + "\"price_text\":\"30 yuan\",\"selected\":true}]}}", ShopConf.class));
        try (FormServer server = new FormServer()) {
            server.install();
            RouterHost host = ThemedRouterHost.start();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
            // no profile with props: a man without VIP
            View page = host.find(ChatListPage.class).requireView();
            assertEquals(View.VISIBLE, page.findViewById(R.id.quick_charge_vip).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.callFabView).getVisibility());
            // the match fab holds its card (picture, title, subtitle), not another page
            FloatFabView fab = page.findViewById(R.id.callFabView);
            assertTrue(fab.findViewById(R.id.content_view) instanceof LinearLayout);
            assertTrue(fab.findViewById(R.id.header_image) instanceof ImageView && fab.getSvgaImageView() != null);
            assertTrue(fab.findViewById(R.id.float_fab_view_view_3) instanceof TextView
                    && fab.findViewById(R.id.float_fab_view_view_2) instanceof TextView);
            assertEquals(View.GONE, page.findViewById(R.id.woman_fab).getVisibility());

            page.findViewById(R.id.quick_charge_vip).performClick();
            assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
            assertEquals("VIP", host.find(VipModal.class).requireArguments().getString("style"));
            assertEquals("VIP", host.find(VipModal.class).requireArguments().getString("reason"));
            host.find(VipModal.class).onBackPressed();

            assertTrue(FormServer.await(() -> host.find(VipModal.class) == null));
            assertEquals(View.VISIBLE, page.findViewById(R.id.quick_charge_vip).getVisibility());
        }
    }

    @Test
    public void theMatchFabComesBackWhenTheChatListIsShownAgain() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        ListenerHolder.provider = ChannelInfo.INSTANCE;
        try (FormServer server = new FormServer()) {
            server.install();
            RouterHost host = ThemedRouterHost.start();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatListPage()).commitNow();
            ChatListPage list = host.find(ChatListPage.class);
            View fab = list.requireView().findViewById(R.id.callFabView);
            assertEquals(View.VISIBLE, fab.getVisibility());
            // the chat page's pager leaves the conversation tab, then comes back to it
            list.onPageHidden();
            assertEquals(View.GONE, fab.getVisibility());
            list.onPageShown();
            assertEquals(View.VISIBLE, fab.getVisibility());
        }
    }
}
