/*
 * Shows the points log page in a plain activity against a local FormServer. The first test answers
 * one log row and checks that it reaches the view model and the list's adapter. The second test
 * holds the server's reply on a latch, so it can check that the empty text stays hidden while the
 * request is pending and shows once an empty answer arrives.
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

/** Points detail log (integralDetail): the page loads wealth/score/log page 1 with the session into its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IntegralDetailTest extends ServedPageTestBase {
    @Test
    public void thePageListsTheServersScoreLog() throws Exception {
        // One row with id 9, so the list must end up with a single item carrying that id.
        server.answer("wealth/score/log", "{\"code\":0,\"data\":{\"page\":1,\"limit\":40,\"list\":[{\"id\":9,\"balance\":120,\"icon_url\":\"\",\"score\":20,"
                    + "\"text\":\"gift received\",\"text_keywords\":[],\"sub_text\":\"from a friend\",\"sub_text_keywords\":[],\"time\":1,\"method\":1}]}}");

        // Passing ProfitApi.Companion makes show drop its cached service, so the page's calls
        // reach this server.
        IntegralFragment page = show(ProfitApi.Companion, new IntegralFragment());
        IntegralExchangeViewModel viewModel = page.getViewModel();
        FormServer.await(() -> viewModel.details.getValue() != null);

        assertTrue(server.lastForm("wealth/score/log").contains("sid=sid-7"));
        // The trailing ampersand makes this match only the page field whose value is exactly 1,
        // not 10 or 12.
        assertTrue(server.lastForm("wealth/score/log").contains("page=1&"));
        assertEquals(1, viewModel.details.getValue().size());
        assertEquals(9L, viewModel.details.getValue().get(0).getId());
        assertEquals(1, page.getController().getAdapter().getItemCount());
    }

    /** L13 while the score log loads the page doesn't say "暂无数据": the empty text shows once the server answers none. */
    @Test
    public void theEmptyTextWaitsForTheServersAnswer() throws Exception {
        // asked opens when the server has read the request; answer holds the reply back until the
        // test releases it.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        server.handle("wealth/score/log", exchange -> {
            FormServer.readForm(exchange);
            asked.countDown();
            try {
                // The wait is capped at 20 s, so a test that never releases the latch still lets
                // the server thread finish.
                answer.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException stopped) {
                throw new IOException(stopped);
            }
            FormServer.reply(exchange, "{\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":[]}}");
        });
        try {
            IntegralFragment page = show(ProfitApi.Companion, new IntegralFragment());
            View empty = page.requireView().findViewById(R.id.empty_view);

            assertTrue(FormServer.await(() -> asked.getCount() == 0));
            // The request has arrived but has had no reply, so the empty view must still be
            // hidden.
            assertEquals(View.GONE, empty.getVisibility());

            answer.countDown();
            assertTrue(FormServer.await(() -> empty.getVisibility() == View.VISIBLE));
        } finally {
            // Releasing the latch again in finally frees the server thread even when an assertion
            // above fails; counting down a latch already at zero does nothing.
            answer.countDown();
        }
    }
}
