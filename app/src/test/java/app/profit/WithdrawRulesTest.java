package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import app.navigation.ModalRouter;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * L15 rules (route withdraw): a level above the balance is refused on the spot ("余额不足": no confirm, no request);
 * a confirmed withdrawal the server refuses shows the server's message and opens no result page.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest {

    @Test
    public void aLevelAboveTheBalanceAndARefusedWithdrawalLeaveTheMoneyAlone() throws Exception {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("wealth/info", "{\"result\":1,\"code\":0,\"data\":{\"score\":0,\"money\":\"80.00\"}}")
                    .answer("wealth/money/withdraw_level", "{\"result\":1,\"code\":0,\"data\":{\"list\":["
                            + "{\"sn\":\"w50\",\"title\":\"50元\",\"money\":\"50\"},{\"sn\":\"w100\",\"title\":\"100元\",\"money\":\"100\"}]}}")
                    .answer("wealth/money/withdraw_do", "{\"result\":0,\"code\":3005,\"msg\":\"今日提现次数已用完\"}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            // MainActivity makes its router the app's modal router
            ModalRouter.instance = host.router();
            host.router().pushRoute("loading", null, null, null);
            host.router().pushRoute("withdraw", null, null, null);
            assertTrue(FormServer.await(() -> host.find(ProfitFragment.class) != null
                    && host.find(ProfitFragment.class).getView() != null));
            ProfitFragment page = host.find(ProfitFragment.class);
            RecyclerView levels = page.requireView().findViewById(R.id.recycler_view);
            TextView balance = page.requireView().findViewById(R.id.txt_income);
            assertTrue(FormServer.await(() -> levels.getAdapter().getItemCount() == 2 && "80.00".contentEquals(balance.getText())));
            levels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            levels.layout(0, 0, 1080, 1920);

            // 100 with 80 on the balance
            levels.getChildAt(1).performClick();
            assertTrue(FormServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
            FormServer.idleFor(200);
            assertNull(host.find(ConfirmDialog.class));

            // 50, confirmed, refused by the server
            levels.getChildAt(0).performClick();
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
            host.find(ConfirmDialog.class).requireView().findViewById(R.id.positive).performClick();
            // the failure shows through utilcode's ToastUtils, whose own toast view holds the text
            FormServer.awaitMain(() -> "今日提现次数已用完".equals(utilToastText()));
            assertEquals("sid=sid-7&sn=w50", server.lastForm("wealth/money/withdraw_do"));
            assertEquals(1, server.forms.get("wealth/money/withdraw_do").size());
            FormServer.awaitMain(() -> host.find(ConfirmDialog.class) == null);
            for (int i = 0; i < 20; i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            assertNull(host.find(ProfitExchangeResultPage.class));
            assertEquals("80.00", balance.getText().toString());
        }
    }

    private static String utilToastText() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return null;
        }
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
