package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.navigation.ModalRouter;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Withdraw cash (L15, route withdraw): the page lists the server's withdraw levels under the balance; a level the
 * balance covers asks to confirm, then posts wealth/money/withdraw_do with its sn and opens the result page with the
 * refreshed balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawMoneyTest {

    @Test
    public void aConfirmedLevelIsWithdrawnAndTheResultPageShowsTheBalanceLeft() throws Exception {
        try (FormServer server = new FormServer()) {
            RouterHost host = openWithdraw(server, "{\"result\":1,\"code\":0,\"data\":{}}");
            RecyclerView levels = host.find(ProfitFragment.class).requireView().findViewById(R.id.recycler_view);
            levels.getChildAt(0).performClick();

            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
            ConfirmDialog confirm = host.find(ConfirmDialog.class);
            assertEquals("是否确认\n提现50元?", ((TextView) confirm.requireView().findViewById(R.id.contentText)).getText().toString());
            // after the withdrawal the server's balance is 30
            server.answer("wealth/info", "{\"result\":1,\"code\":0,\"data\":{\"score\":0,\"money\":\"30.00\"}}");
            confirm.requireView().findViewById(R.id.positive).performClick();

            // the result page opens 200 ms after the withdrawal (the main clock moves on while waiting)
            FormServer.awaitMain(() -> host.find(ProfitExchangeResultPage.class) != null);
            assertEquals("sid=sid-7&sn=w50", server.lastForm("wealth/money/withdraw_do"));
            assertEquals("当前可提现余额:30.00", host.find(ProfitExchangeResultPage.class).requireArguments().getString("left_str"));
        }
    }

    /**
     * The signed-in user's withdraw page (route withdraw, over loading) once it shows the balance of 80.00 and the levels
     * of 50 and 100, laid out to be tapped; the server answers the withdrawal with withdrawn.
     */
    static RouterHost openWithdraw(FormServer server, String withdrawn) throws InterruptedException {
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        server.answer("wealth/info", "{\"result\":1,\"code\":0,\"data\":{\"score\":0,\"money\":\"80.00\"}}")
                .answer("wealth/money/withdraw_level", "{\"result\":1,\"code\":0,\"data\":{\"list\":["
                        + "{\"sn\":\"w50\",\"title\":\"50元\",\"money\":\"50\"},{\"sn\":\"w100\",\"title\":\"100元\",\"money\":\"100\"}]}}")
                .answer("wealth/money/withdraw_do", withdrawn)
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
        return host;
    }
}
