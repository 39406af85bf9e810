/*
 * Tests the paging of LorsaFenHistoryViewModel against FormServer, with the sid supplied through
 * ApiHelper's sid getter. The first test gives match_history two replies: a full first page, then
 * a second page that repeats one record. It checks the forms sent, the records held and the page
 * counter after a refresh and then a load-more. The second test calls load-more on a fresh view
 * model and checks that it takes the first page. load() runs the suspending doRealRefresh to the
 * end, then drains the main looper, where the records are posted.
 */
package lorsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.api.ApiHelper;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.match.MatchRecord;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/**
 * Voice-match history (H2): the history asks sns/titan/match_history for the voice ("call") records
 * of the page after the one it holds; a full page moves it on, and loading more appends only records
 * it doesn't show yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LorsaFenHistoryTest {

    /**
     * Opened before and closed after each test, so every test starts with its own replies and its
     * own recorded forms.
     */
    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @Test
    public void aFullPageMovesOnAndLoadingMoreAppendsOnlyNewRecords() throws Exception {
        // Replies go out in order, one per request: the first page holds times 100 and 200, and
        // the second holds 200 again and 300, each with limit 2.
        server.answer("sns/titan/match_history",
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":2,\"list\":["
                        + "{\"add_time\":100,\"time_desc\":\"a\"},{\"add_time\":200,\"time_desc\":\"b\"}]}}",
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":2,\"limit\":2,\"list\":["
                        + "{\"add_time\":200,\"time_desc\":\"b\"},{\"add_time\":300,\"time_desc\":\"c\"}]}}");
        // The recorded forms for the path, read later by index: 0 is the refresh and 1 is the
        // load-more.
        List<String> forms = server.forms.get("sns/titan/match_history");
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-5");

        LorsaFenHistoryViewModel viewModel = new LorsaFenHistoryViewModel();
        load(viewModel, true);

        assertTrue(forms.get(0).contains("sid=sid-5"));
        assertTrue(forms.get(0).contains("page=1"));
        assertTrue(forms.get(0).contains("type=call"));
        assertEquals(2, viewModel.matchRecords.getValue().size());
        // Page 1 brought two records at limit 2, which is a full page, so the next load-more must
        // ask for page=2.
        assertEquals(1, viewModel.page);
        assertNull(viewModel.error.getValue());

        load(viewModel, false);

        assertTrue(forms.get(1).contains("page=2"));
        List<MatchRecord> shown = viewModel.matchRecords.getValue();
        // Worked example: the view model holds 100 and 200, and page 2 brings 200 and 300. Since
        // 200 is already shown, only 300 is appended, giving three records in order.
        assertEquals(3, shown.size());
        assertEquals(100, shown.get(0).getAddTime());
        assertEquals(200, shown.get(1).getAddTime());
        assertEquals(300, shown.get(2).getAddTime());
        assertEquals(2, viewModel.page);
    }

    @Test
    public void loadingMoreBeforeAnyRecordShowsTheLoadedPage() throws Exception {
        server.answer("sns/titan/match_history",
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":2,\"list\":["
                        + "{\"add_time\":100,\"time_desc\":\"a\"},{\"add_time\":200,\"time_desc\":\"b\"}]}}");
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-5");
        FormServer.forgetCachedService(app.match.MatchApi.Companion.getClass(), "default");
        LorsaFenHistoryViewModel viewModel = new LorsaFenHistoryViewModel();

        // Load-more with nothing held yet: the records come from the first page and the counter
        // ends at 1, not 2.
        load(viewModel, false);

        assertEquals(2, viewModel.matchRecords.getValue().size());
        assertEquals(100, viewModel.matchRecords.getValue().get(0).getAddTime());
        assertEquals(1, viewModel.page);
    }

    private static void load(LorsaFenHistoryViewModel viewModel, boolean isRefresh) throws InterruptedException {
        // runBlocking with an empty context runs doRealRefresh on the test thread and returns only
        // once it has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.doRealRefresh(isRefresh, continuation));
        // The records are posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
