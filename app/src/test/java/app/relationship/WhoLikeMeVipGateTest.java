package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.config.ConfigManager;
import app.me.UserViewModel;
import app.pay.vip.VipModal;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;
import im.client.ClientManager;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Who likes me (K2) stays locked without VIP: the relationship page's wholikeme tab shows the VIP alert over the
 * users, and a tap on a (dimmed) user opens the VIP sheet for the WHO_LIKE_ME charge; closed unpaid, the alert stays
 * and the list is not reloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WhoLikeMeVipGateTest {

    @Test
    public void aTapOnAUserOpensTheVipSheetAndClosedUnpaidKeepsTheListLocked() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30,"
                + "\"price_text\":\"30 yuan\",\"selected\":true}]}}", ShopConf.class));
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":9,\"nickname\":\"Max\",\"gender\":1},\"props\":{\"vip\":false}}}")
                    .answer("sns/friend_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":[],\"page\":1,\"limit\":20}}")
                    .answer("sns/like_me_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                    + "{\"user_id\":41,\"nickname\":\"Eve\"},{\"user_id\":42,\"nickname\":\"Fay\"}],\"page\":1,\"limit\":20}}")
                    .install();
            // MainActivity's start installs the IM client (the page pings it when a list arrives).
            ClientManager.Companion.installInstance(new ClientManager(null, null));
            RouterHost host = ThemedRouterHost.start();
            // MainActivity's session model (the activity's UserViewModel) holds my props, as its start loads them.
            new ViewModelProvider(host).get(UserViewModel.class).refresh();
            host.router().pushRoute("relationship@wholikeme", null, null, null);
            assertTrue(FormServer.await(() -> list(host) != null && list(host).getChildCount() == 2));
            WhoLikeMeListPage page = tab(host);
            View alert = page.requireView().findViewById(R.id.chargeVipAlertContainer);
            assertTrue(FormServer.await(() -> alert.getVisibility() == View.VISIBLE));
            // the tab's own reload when it is shown (onRetry, 200 ms later): its request goes out on another thread, so
            // the loads are counted once its answer is in the list
            List<?> shown = page.getViewModel().getUsers().getValue();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(FormServer.await(() -> page.getViewModel().getUsers().getValue() != shown));
            int loads = server.forms.get("sns/like_me_list").size();

            list(host).getChildAt(1).performClick();
            assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
            assertEquals("WHO_LIKE_ME", host.find(VipModal.class).requireArguments().getString("style"));
            host.find(VipModal.class).onBackPressed();

            assertTrue(FormServer.await(() -> host.find(VipModal.class) == null));
            FormServer.idleFor(500);
            assertEquals(View.VISIBLE, alert.getVisibility());
            assertEquals(loads, server.forms.get("sns/like_me_list").size());
        }
    }

    /** The wholikeme tab: a child of the relationship page. */
    private static WhoLikeMeListPage tab(RouterHost host) {
        RelationshipFragment relationship = host.find(RelationshipFragment.class);
        if (relationship == null) {
            return null;
        }
        for (Fragment child : relationship.getChildFragmentManager().getFragments()) {
            if (child instanceof WhoLikeMeListPage && child.isVisible()) {
                return (WhoLikeMeListPage) child;
            }
        }
        return null;
    }

    private static RecyclerView list(RouterHost host) {
        WhoLikeMeListPage page = tab(host);
        return page == null ? null : page.requireView().findViewById(R.id.left_recycler);
    }
}
