package app.gift.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * L10/D8, a gift from the backpack: the gift panel's backpack tab shows the gifts I own (wealth/items/gift_list), and
 * sending the one picked posts sns/send_gift_from_items for that gift, the receiver and the chat (nothing is charged).
 */
@RunWith(RobolectricTestRunner.class)
public class BackpackGiftSendTest {

    @Test
    public void anOwnedGiftIsSentFromTheBackpack() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("wealth/items/gift_list", "{\"result\":1,\"code\":0,\"data\":{\"List\":[{\"Num\":1,\"Sn\":\"s1\"},{\"Num\":3,\"Sn\":\"s2\"}]}}")
                    .answer("sns/send_gift_from_items", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            RouterHost host = GiftPanelSendTest.openPanel();
            View panel = host.find(GiftPanelFragment.class).requireView();
            ViewPager pager = panel.findViewById(R.id.viewPager);
            TabLayout tabs = panel.findViewById(R.id.tabLayout);
            assertTrue(FormServer.await(() -> server.lastForm("wealth/items/gift_list") != null));
            tabs.selectTab(tabs.getTabAt(1));
            assertTrue(FormServer.await(() -> ((GiftPagerAdapter) pager.getAdapter()).gifts.size() == 2));
            assertEquals("Car", ((GiftPagerAdapter) pager.getAdapter()).gifts.get(1).giftSpec.getName());
            // pick the second owned gift (the first is picked at first)
            FormServer.awaitMain(() -> giftCell(pager, 1) != null);
            giftCell(pager, 1).performClick();
            FormServer.idleFor(100);

            panel.findViewById(R.id.sendView).performClick();
            FormServer.awaitMain(() -> server.lastForm("sns/send_gift_from_items") != null);
            Map<String, String> form = server.form("sns/send_gift_from_items");
            assertEquals("g2", form.get("gift_id"));
            assertEquals("1", form.get("gift_count"));
            assertEquals("42", form.get("user_id"));
            assertEquals("77", form.get("chat_id"));
            assertEquals("sid-7", form.get("sid"));
        }
    }

    /** The cell of the n-th gift on the pager's shown page, once laid out. */
    private static View giftCell(ViewPager pager, int n) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.widget.GridView grid = pager.getChildAt(i).findViewById(R.id.giftsGridView);
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 2 && grid.getChildCount() > n) {
                return grid.getChildAt(n);
            }
        }
        return null;
    }
}
