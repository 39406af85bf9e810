/*
 * Drives the withdrawal-record page against the local form server in two cases: one where a served
 * log fills both the view model and the list adapter, and one where a hand-held handler holds the
 * reply back so the empty text can be checked before and after it. Each case sets up the
 * wealth/money/log answer first, then shows the fragment with ProfitApi.Companion, then polls with
 * FormServer.await until the page reacts.
 */
package app.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui3.AppApplication;
import testsupport.FormServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.view.View;
import cn.jalvatra.android.R;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Withdrawal records (withdrawRecord): the page loads wealth/money/log page 1 with the session into its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WithdrawRecordTest extends ServedPageTestBase {
    @Test
    public void thePageListsTheServersWithdrawals() throws Exception {
        server.answer("wealth/money/log", "{\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":[{\"id\":4,\"text\":\"withdraw to alipay\",\"time\":1,"
                    + "\"money\":\"-50.00\",\"balance\":\"12.00\",\"type\":\"withdraw\",\"icon_url\":\"\",\"method\":2}]}}");

        WithdrawRecordFragment page = show(ProfitApi.Companion, new WithdrawRecordFragment());
        WithdrawRecordViewModel viewModel = page.getViewModel();
        // A non-null records value marks the point where the answer has been parsed; the
        // assertions below read the same LiveData.
        FormServer.await(() -> viewModel.records.getValue() != null);

        // The page-1 request must carry sid-7 as its session and page=1 followed by another field,
        // which is why the trailing ampersand is part of the match.
        assertTrue(server.lastForm("wealth/money/log").contains("sid=sid-7"));
        assertTrue(server.lastForm("wealth/money/log").contains("page=1&"));
        assertEquals(1, viewModel.records.getValue().size());
        assertEquals(4L, viewModel.records.getValue().get(0).getId());
        // The one served record must reach the list adapter as well, not only the view model.
        assertEquals(1, page.getController().getAdapter().getItemCount());
    }

    /** L15 while the withdrawals load the page doesn't say "暂无数据": the empty text shows once the server answers none. */
    @Test
    public void theEmptyTextWaitsForTheServersAnswer() throws Exception {
        // asked opens once the server has read the request; answer holds the reply back until the
        // test releases it, for at most 20 seconds.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        server.handle("wealth/money/log", exchange -> {
            FormServer.readForm(exchange);
            asked.countDown();
            try {
                answer.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException stopped) {
                throw new IOException(stopped);
            }
            // An empty list is the answer under which the empty text should appear.
            FormServer.reply(exchange, "{\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":[]}}");
        });
        try {
            WithdrawRecordFragment page = show(ProfitApi.Companion, new WithdrawRecordFragment());
            View empty = page.requireView().findViewById(R.id.empty_view);

            assertTrue(FormServer.await(() -> asked.getCount() == 0));
            // While the request is held, the empty view must still be GONE.
            assertEquals(View.GONE, empty.getVisibility());

            answer.countDown();
            assertTrue(FormServer.await(() -> empty.getVisibility() == View.VISIBLE));
        } finally {
            // Releasing again here lets the handler thread finish even when an assertion above
            // fails; counting down an already open latch does nothing.
            answer.countDown();
        }
    }
}
