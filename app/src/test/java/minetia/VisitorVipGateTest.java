/*
 * Checks that a user without VIP sees blurred visitor names and that tapping a visitor opens the
 * VIP sheet. The test sets a session id and a shop config, then serves one visitor and opens the
 * page through the router. It reads the first row, taps it, closes the sheet with back, and then
 * confirms that no profile page opened and the list was not requested again.
 */
package minetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigManager;
import app.pay.vip.VipModal;
import app.route.LoginStore;
import app.userdetail.UserDetailFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Visitors (K5) stay locked for a man without VIP: the rows' names are blurred, and a tap on a visitor opens the VIP
 * sheet for the WHO_SEE_ME charge instead of the visitor's page; closed unpaid, no page opens and nothing reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorVipGateTest {

    @Test
    public void aTapOnAVisitorOpensTheVipSheetAndClosedUnpaidOpensNothing() throws Exception {
        // Stores the session id in the login store before the page makes its first request.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        // Gives the shop config one payment method and one selected VIP product before the sheet
        // is opened.
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30,"
                + "\"price_text\":\"30 yuan\",\"selected\":true}]}}", ShopConf.class));
        // try-with-resources closes the server even when an assertion fails.
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/visitor_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"sn\":\"v1\",\"user_info\":{\"user_id\":21,\"nickname\":\"Cy\"},\"time\":1700000000,\"view_counts\":3}"
                    + "],\"page\":1,\"limit\":50}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            host.router().pushRoute("mineTia", null, null, null);
            // row returns null until the page, its view and a first list child all exist, so this
            // waits for the visitor to be bound.
            assertTrue(FormServer.await(() -> row(host) != null));

            // no profile with props: a man without VIP
            TextView name = row(host).findViewById(R.id.header_title);
            assertEquals("Cy", name.getText().toString());
            // A mask filter on the text paint is what blurs the name; an unblurred name would have
            // none.
            assertNotNull(name.getPaint().getMaskFilter());

            row(host).performClick();
            assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
            // The sheet is opened with the WHO_SEE_ME style argument for this charge.
            assertEquals("WHO_SEE_ME", host.find(VipModal.class).requireArguments().getString("style"));
            // Back closes the sheet without any payment.
            host.find(VipModal.class).onBackPressed();

            assertTrue(FormServer.await(() -> host.find(VipModal.class) == null));
            // Idles long enough for any delayed navigation or reload to have run before the checks
            // below.
            FormServer.idleFor(500);
            assertNull(host.find(UserDetailFragment.class));
            // Still one request, so closing the sheet unpaid does not reload the visitors.
            assertEquals(1, server.forms.get("sns/titan/visitor_list").size());
        }
    }

    /**
     * Returns null rather than failing while the page or its list is not ready, so it can be
     * polled inside await.
     */
    private static View row(RouterHost host) {
        MineTiaPage page = host.find(MineTiaPage.class);
        if (page == null || page.getView() == null) {
            return null;
        }
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        // Child 0 is the first bound row.
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }
}
