package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * L15 rules (route withdraw): a level above the balance is refused on the spot ("余额不足": no confirm, no request);
 * a confirmed withdrawal the server refuses shows the server's message and opens no result page.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest {

    @Test
    public void aLevelAboveTheBalanceAndARefusedWithdrawalLeaveTheMoneyAlone() throws Exception {
        try (FormServer server = new FormServer()) {
            RouterHost host = WithdrawMoneyTest.openWithdraw(server, "{\"result\":0,\"code\":3005,\"msg\":\"今日提现次数已用完\"}");
            ProfitFragment page = host.find(ProfitFragment.class);
            RecyclerView levels = page.requireView().findViewById(R.id.recycler_view);
            TextView balance = page.requireView().findViewById(R.id.txt_income);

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
