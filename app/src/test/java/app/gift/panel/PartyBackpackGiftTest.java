/*
 * Checks that a gift sent from the party modal's backpack carries the party. The modal is opened
 * through PartyGiftSendTest.openPartyGift, whose backpack answer lists two Rose gifts under
 * "sn-rose". The test selects the backpack tab and waits for its single entry. It then sends
 * without picking a cell or a count, and checks that the send_gift_from_items form carries party
 * 900, receiver 61, gift "rose" and a count of 1.
 */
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
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * L10/F9, a backpack gift in a party: sent from the party gift modal's backpack tab, sns/send_gift_from_items carries
 * the party's id (the panel's roomId) with the gift, the receiver and the count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PartyBackpackGiftTest {

    @Test
    public void aBackpackGiftSentInThePartyGoesWithTheParty() throws Exception {
        try (FormServer server = new FormServer()) {
            // The answer is only registered here. The install call inside openPartyGift puts it in
            // place together with the gift_list answer.
            server.answer("sns/send_gift_from_items", "{\"result\":1,\"code\":0,\"data\":{}}");
            View panel = PartyGiftSendTest.openPartyGift(server).requireView();
            TabLayout tabs = panel.findViewById(R.id.tabLayout);
            ViewPager pager = panel.findViewById(R.id.viewPager);
            tabs.selectTab(tabs.getTabAt(1));
            // The single entry comes from the one owned Sn, which config maps to the Rose spec
            // with id "rose".
            assertTrue(FormServer.await(() -> ((GiftPagerAdapter) pager.getAdapter()).gifts.size() == 1));
            FormServer.idleFor(100);

            // Nothing is picked beforehand, so the entry selected at first is sent at a count of
            // 1, although two are owned.
            panel.findViewById(R.id.sendView).performClick();
            FormServer.awaitMain(() -> server.lastForm("sns/send_gift_from_items") != null);
            Map<String, String> form = server.form("sns/send_gift_from_items");
            assertEquals("900", form.get("party_id"));
            assertEquals("61", form.get("user_id"));
            assertEquals("rose", form.get("gift_id"));
            assertEquals("1", form.get("gift_count"));
        }
    }
}
