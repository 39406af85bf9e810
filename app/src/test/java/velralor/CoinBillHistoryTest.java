/*
 * Robolectric tests for the coin income history page, run against the form server that the base
 * class provides. The first test scripts two pages of bills whose ids overlap. It then checks that
 * loading more requests page 2 and keeps one entry per id. The second test holds the server's
 * reply back with two latches, so it can check that the empty text stays hidden until an empty
 * list actually arrives.
 */
package velralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui3.AppApplication;
import java.util.List;
import testsupport.FormServer;
import app.profit.ProfitApi;
import app.profit.ServedPageTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.view.View;
import cn.jalvatra.android.R;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Coin income history (velraLorHistory): the page loads wealth/coin/log page 1; loading more asks page 2 and merges by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CoinBillHistoryTest extends ServedPageTestBase {
    @Test
    public void thePageLoadsTheFirstBillsAndMoreWithoutRepeats() throws Exception {
        // Page 1 holds ids 1 and 2, and page 2 holds ids 2 and 3, so id 2 arrives twice and the
        // merged list should reach 3 entries rather than 4.
        server.answer("wealth/coin/log", bills(1, "1,2"), bills(2, "2,3"));

        VelraLorHistoryFragment page = show(ProfitApi.Companion, new VelraLorHistoryFragment());
        VelraLorViewModel viewModel = page.getViewModel();
        awaitBills(viewModel, 2);
        // The wait for a third bill after this call shows that handing the refresh layout to the
        // page is what starts the page 2 request.
        page.onRefreshLayoutConfigured(page.requireView().findViewById(2131363196));
        awaitBills(viewModel, 3);

        List<String> forms = server.forms.get("wealth/coin/log");
        assertTrue(forms.get(0).contains("sid=sid-7"));
        // The trailing "&" confirms another field follows, so a value such as page=10 would not
        // match.
        assertTrue(forms.get(0).contains("page=1&"));
        assertTrue(forms.toString(), forms.get(1).contains("page=2&"));
        assertEquals(3, viewModel.velraLorList.getValue().size());
        // The bill at index 2 having id 3 shows that page 2's new bill was appended after the two
        // bills from page 1.
        assertEquals(3L, viewModel.velraLorList.getValue().get(2).getId());
    }

    /** The server's answer for one page of bills with the given ids. */
    private static String bills(int page, String ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids.split(",")) {
            // A comma goes before every entry except the first, and the coin is the id followed by
            // a zero, so id 3 gives coin 30.
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"coin\":").append(id).append("0,\"text\":\"gift\",\"icon_url\":\"\",\"time\":1,\"balance\":5,\"method\":1}");
        }
        // The limit is 2, so a page of two bills counts as full.
        return "{\"code\":0,\"data\":{\"page\":" + page + ",\"limit\":2,\"list\":[" + list + "]}}";
    }

    private static void awaitBills(VelraLorViewModel viewModel, int count) throws InterruptedException {
        // Polls until the list exists and holds exactly count entries.
        FormServer.await(() -> viewModel.velraLorList.getValue() != null && viewModel.velraLorList.getValue().size() == count);
    }

    /** L16 while the income bills load the page doesn't say "暂无数据": the empty text shows once the server answers none. */
    @Test
    public void theEmptyTextWaitsForTheServersAnswer() throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        // The handler signals asked once it has read the form, then keeps the request open until
        // the test releases answer or 20 seconds pass.
        server.handle("wealth/coin/log", exchange -> {
            FormServer.readForm(exchange);
            asked.countDown();
            try {
                answer.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException stopped) {
                // The handler lambda can throw IOException, so an interrupted wait is rethrown
                // wrapped in one.
                throw new IOException(stopped);
            }
            FormServer.reply(exchange, "{\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":[]}}");
        });
        try {
            VelraLorHistoryFragment page = show(ProfitApi.Companion, new VelraLorHistoryFragment());
            View empty = page.requireView().findViewById(R.id.empty_view);

            assertTrue(FormServer.await(() -> asked.getCount() == 0));
            assertEquals(View.GONE, empty.getVisibility());

            answer.countDown();
            assertTrue(FormServer.await(() -> empty.getVisibility() == View.VISIBLE));
        } finally {
            // Releasing the latch again on exit means a failed assertion does not leave the server
            // thread blocked for up to 20 seconds.
            answer.countDown();
        }
    }
}
