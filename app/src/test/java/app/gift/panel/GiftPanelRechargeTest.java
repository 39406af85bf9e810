package app.gift.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.LoginManager;
import app.pay.coins.CoinsModal;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * L10 the gift panel's 充值 button: it means "buy coins", so even with coins enough for the first coin pack (6) it
 * opens the coins sheet (chargeCoins) and shows no "充值成功".
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelRechargeTest {

    @Test
    public void rechargeWithCoinsEnoughOpensTheCoinsSheet() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/props", "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":40}}}").install();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.refreshProps(c));
            assertEquals(40, LoginManager.getPrimaryProp());
            RouterHost host = GiftPanelSendTest.openPanel();

            host.find(GiftPanelFragment.class).requireView().findViewById(R.id.rechargeView).performClick();

            assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null));
            assertNull(FormServer.toast());
        }
    }
}
