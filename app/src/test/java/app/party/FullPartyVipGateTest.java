/*
 * Checks the gate for joining a full party room as a user without VIP. The server answers the
 * party list with one full room and the user's props. The test loads props, grants room entry
 * through the ACL and gives the shop one VIP product. It opens the "parties" route, lays out the
 * list and taps join. It checks the offer dialog mentions VIP and that confirming opens the VIP
 * sheet. Closing the sheet unpaid must leave no room page and the list still shown.
 */
package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.config.ConfigManager;
import app.dialog.ConfirmDialog;
import app.login.LoginManager;
import app.pay.vip.VipModal;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import cn.jalvatra.android.config.ShopConf;
import cn.jalvatra.android.features.party.PartyListPage;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * F2's gate for a full room: a user without VIP who joins a full room from the party list (checkAuth 34 allows
 * entering rooms) is told the room is full and offered VIP; the offer opens the VIP sheet, and closed unpaid the room
 * stays shut (no room page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FullPartyVipGateTest {

    @Test
    public void aFullRoomStaysShutForAUserWithoutVip() throws Exception {
        // The session id is stored before any request, so the props and party list calls run as a
        // signed-in user.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // One room, marked full with 50 members, so tapping join reaches the full-room check.
            server.answer("party/list", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"id\":12,\"name\":\"Room B\",\"member_count\":50,\"is_full\":true}]}}")
                    .answer("user/props", "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":5}}}").install();
            // Drops the service object held in PartyApi's companion field "api", so it is built
            // again against this server.
            FormServer.forgetCachedService(PartyApi.Companion.getClass(), "api");
            // Loads user/props into the login state before the list opens, so the join check sees
            // a user with coins and no VIP.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.refreshProps(c));
            // Allowing enter_group_chat means the join is stopped by the full-room check, not by
            // missing permission.
            AclManager.aclInfo = new Gson().fromJson("{\"enter_group_chat\":1}", AclInfo.class);
            // The VIP sheet needs shop data: one payment method and one selected VIP product.
            ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"alipayh5\",\"name\":\"Alipay\"}],"
                    + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30,"
                    + "\"price_text\":\"30 yuan\",\"selected\":true}]}}", ShopConf.class));
            RouterHost host = ThemedRouterHost.start();
            host.router().pushRoute("parties", null, null, null);
            // The adapter holding one item means the list response has been applied.
            assertTrue(FormServer.await(() -> host.find(PartyListPage.class) != null && host.find(PartyListPage.class).getView() != null
                    && host.find(PartyListPage.class).getController().getAdapter().getItemCount() == 1));
            RecyclerView rows = host.find(PartyListPage.class).recyclerView;
            // The RecyclerView creates row views only on layout, so it is measured and laid out at
            // 1080x1920 on each try until its one row exists.
            assertTrue(FormServer.await(() -> {
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 1920);
                return rows.getChildCount() == 1;
            }));

            // Tapping the row's join button on the full room must open the offer instead of the
            // room.
            rows.getChildAt(0).findViewById(R.id.join_btn).performClick();
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
            ConfirmDialog offer = host.find(ConfirmDialog.class);
            // The offer's text mentions VIP, which tells it apart from other confirm dialogs.
            assertTrue(((TextView) offer.requireView().findViewById(R.id.contentText)).getText().toString().contains("VIP"));
            offer.requireView().findViewById(R.id.confirm).performClick();

            assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
            // The sheet is opened with style "VIP".
            assertEquals("VIP", host.find(VipModal.class).requireArguments().getString("style"));
            // Back closes the sheet without paying.
            host.find(VipModal.class).onBackPressed();
            assertTrue(FormServer.await(() -> host.find(VipModal.class) == null));
            // Waits a further 500 ms so a delayed move into the room would show up before the next
            // check.
            FormServer.idleFor(500);
            // No room page may exist after the sheet closes unpaid.
            assertNull(host.find(PartySessionPage.class));
            assertTrue(host.find(PartyListPage.class) != null);
        }
    }
}
