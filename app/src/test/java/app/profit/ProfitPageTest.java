package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.navigation.ModalRouter;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Earnings page (route profit): it loads wealth/info with the session and shows the points and the money; with the
 * real-name and Alipay audits passed in my profile (profile/titan/info), its withdraw button opens the withdraw page,
 * whose toolbar item opens the withdrawal records (withdrawRecord).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfitPageTest extends ServedPageTestBase {
    @Test
    public void thePageShowsTheServersPointsAndMoneyAndItsWithdrawButtonOpensWithdraw() throws Exception {
        server.answer("wealth/info", "{\"code\":0,\"data\":{\"score\":1250,\"money\":\"37.50\"}}")
                .answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"strategy\":{},\"audit_status_info\":"
                        + "{\"name\":{\"status\":1},\"alipay\":{\"status\":1}},\"user_info\":{\"user_id\":42}}}")
                .install();
        List<String> forms = server.forms.get("wealth/info");
        RouterHost host = ThemedRouterHost.start();
        // MainActivity makes its router the app's modal router
        ModalRouter.instance = host.router();
        host.router().pushRoute("profit", null, null, null);
        FormServer.awaitMain(() -> host.find(ProfitPage.class) != null && host.find(ProfitPage.class).getView() != null);
        View page = host.find(ProfitPage.class).requireView();
        TextView money = page.findViewById(R.id.profit_money);
        View withdraw = page.findViewById(R.id.profit_withdraw);
        // the buttons answer once the profile (with its audit states) is loaded
        FormServer.awaitMain(() -> "37.50".contentEquals(money.getText()) && withdraw.hasOnClickListeners());

        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertEquals("1250", ((TextView) page.findViewById(R.id.profit_integral)).getText().toString());
        withdraw.performClick();
        FormServer.awaitMain(() -> host.find(ProfitFragment.class) != null && host.find(ProfitFragment.class).getView() != null);
        // the withdraw page's toolbar item opens the withdrawal records
        host.find(ProfitFragment.class).requireView().findViewById(R.id.multi_callback_view_7).performClick();
        FormServer.awaitMain(() -> host.find(WithdrawRecordFragment.class) != null);
    }
}
