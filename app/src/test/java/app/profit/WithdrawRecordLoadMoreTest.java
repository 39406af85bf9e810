package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Withdrawal records (L15), loading more: after a full page 1 (as many records as its limit) the list's load-more asks
 * wealth/money/log for page 2 and its record joins the list, as the points detail list (IntegralDetailRefreshJob)
 * moves on for the same kind of answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WithdrawRecordLoadMoreTest extends ServedPageTestBase {
    @Test
    public void loadingMoreAfterAFullPageAsksForPageTwo() throws Exception {
        server.answer("wealth/money/log",
                "{\"code\":0,\"data\":{\"page\":1,\"limit\":2,\"list\":[" + record(4) + "," + record(5) + "]}}",
                "{\"code\":0,\"data\":{\"page\":2,\"limit\":2,\"list\":[" + record(6) + "]}}");
        List<String> forms = server.forms.get("wealth/money/log");

        WithdrawRecordFragment page = show(ProfitApi.Companion, new WithdrawRecordFragment());
        WithdrawRecordViewModel viewModel = page.getViewModel();
        assertTrue(FormServer.await(() -> viewModel.records.getValue() != null));

        SmartRefreshLayout refresh = page.requireView().findViewById(R.id.layout);
        assertTrue(refresh.autoLoadMore(0, 1, 1f, false));
        FormServer.await(() -> forms.size() == 2);

        assertTrue(forms.get(1), forms.get(1).contains("page=2&"));
        assertTrue(FormServer.await(() -> viewModel.records.getValue().size() == 3));
        assertEquals(6L, viewModel.records.getValue().get(2).getId());
    }

    private static String record(int id) {
        return "{\"id\":" + id + ",\"text\":\"withdraw to alipay\",\"time\":1,\"money\":\"-50.00\",\"balance\":\"12.00\","
                + "\"type\":\"withdraw\",\"icon_url\":\"\",\"method\":2}";
    }
}
