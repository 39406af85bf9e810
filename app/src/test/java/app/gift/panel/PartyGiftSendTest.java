package app.gift.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.config.ConfigManager;
import app.fragmentstack.RouterHostActivity;
import app.pay.coins.CoinsModal;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.GiftSpec;
import cn.jalvatra.android.config.ShopConf;
import kotlin.Unit;
import party.modal.PartyUserListDialog;
import testsupport.FormServer;

/**
 * F9: the party gift modal loads the user's package gifts and shows the receiver; its receiver selection
 * ("partyUserSelect") lists the party's members and the one tapped becomes the receiver; sending the preselected shop
 * gift posts it for that user in this party, and a balance too low for it opens the coin charge (the charge gate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PartyGiftSendTest {

    @Test
    public void aGiftSentInThePartyGoesToTheChargeWhenTheBalanceIsShort() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("party/members", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                            + "\"list\":[{\"user_id\":61,\"nickname\":\"Amy\"},{\"user_id\":62,\"nickname\":\"Bob\"}]}}")
                    .answer("sns/send_gift", "{\"result\":0,\"code\":60041,\"msg\":\"not enough diamonds\"}");
            List<Object> failures = new CopyOnWriteArrayList<>();
            ApiHelper.INSTANCE.setOnApiFail((failure, continuation) -> failures.add(failure) ? Unit.INSTANCE : null);
            PartyGiftModal modal = openPartyGift(server);
            RouterHostActivity host = (RouterHostActivity) modal.requireActivity();
            assertTrue(server.lastForm("wealth/items/gift_list").contains("sid=sid-7"));
            assertEquals("Amy", ((TextView) modal.requireView().findViewById(R.id.tv_nickname)).getText().toString());

            modal.requireView().findViewById(R.id.btn_select_user).performClick();
            assertTrue(FormServer.await(() -> memberRows(host) != null && memberRows(host).getChildCount() == 2));
            assertTrue(server.lastForm("party/members").contains("party_id=900"));
            memberRows(host).getChildAt(1).performClick();
            assertTrue(FormServer.await(() -> "Bob".contentEquals(
                    ((TextView) modal.requireView().findViewById(R.id.tv_nickname)).getText())));

            modal.requireView().findViewById(R.id.sendView).performClick();
            assertTrue(FormServer.await(() -> server.lastForm("sns/send_gift") != null));
            String sent = server.lastForm("sns/send_gift");
            assertTrue(sent, sent.contains("user_id=62") && sent.contains("gift_id=rose") && sent.contains("gift_count=1"));
            assertTrue(sent, sent.contains("party_id=900") && sent.contains("chat_id=0"));
            assertTrue(FormServer.await(() -> find(host, CoinsModal.class) != null));
            assertEquals(1, failures.size());
        }
    }

    /**
     * Signed in, with one shop gift (Rose) of which the user owns two, installs [server] and opens the party gift
     * modal for Amy (61) in party 900 over a loading page; returns it once shown and its backpack was asked for.
     */
    static PartyGiftModal openPartyGift(FormServer server) throws InterruptedException {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new ShopConf(
                Collections.singletonList(new GiftSpec("rose", "Rose", 10, null, null, "sn-rose")), null, null, null));
        server.answer("wealth/items/gift_list", "{\"result\":1,\"code\":0,\"data\":{\"List\":[{\"Num\":2,\"Sn\":\"sn-rose\"}]}}")
                .install();
        RouterHostActivity host = RouterHostActivity.start();
        host.getRouter().pushRoute("loading", null, null, null);
        Map<String, Object> args = new HashMap<>();
        args.put("userInfo", new UserInfo(61L, "Amy"));
        args.put("partyId", 900L);
        host.getRouter().pushRouteWithCallback("partyGift", args, null, null, result -> Unit.INSTANCE);
        assertTrue(FormServer.await(() -> find(host, PartyGiftModal.class) != null
                && server.lastForm("wealth/items/gift_list") != null));
        return find(host, PartyGiftModal.class);
    }

    /** The member rows of the open receiver selection, or null while it has none. */
    private static RecyclerView memberRows(RouterHostActivity host) {
        PartyUserListDialog dialog = find(host, PartyUserListDialog.class);
        return dialog == null ? null : (RecyclerView) dialog.requireView().findViewById(R.id.left_recycler);
    }

    private static <T> T find(RouterHostActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }
}
