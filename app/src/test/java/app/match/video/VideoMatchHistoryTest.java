/*
 * Drives VideoMatchHistoryViewModel directly against a handler that records every request body.
 * The handler answers the first request with one record and every later one with a refusal, code
 * 3001. The first refresh must ask for type=video and page=1 and store that record at page 1. The
 * load-more after it asks for page 2; on the refusal the model keeps its one record and page 1 and
 * sets a failure. Each load blocks on doRealRefresh and then idles the main looper so that posted
 * values land before the assertions.
 */
package app.match.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.api.ApiHelper;
import app.ui3.AppApplication;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/**
 * Video-match history (H4): the history asks sns/titan/match_history for the "video" records; a
 * refusal from the server keeps the records and page it has and reports the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VideoMatchHistoryTest {

    /**
     * A new server is installed before each test and closed after it, so handlers and recorded
     * forms do not carry over between tests.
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
    public void videoRecordsAreShownAndARefusalKeepsThem() throws Exception {
        List<String> forms = new ArrayList<>();
        // The size of forms counts the requests: the first gets the one-record page, and any later
        // one gets the refusal.
        server.handle("sns/titan/match_history", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            String json = forms.size() == 1
                    ? "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":1,\"list\":["
                    + "{\"add_time\":700,\"time_desc\":\"video\"}]}}"
                    : "{\"code\":3001,\"msg\":\"busy\"}";
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            // The length sent in the headers is the body's byte count, so the client reads exactly
            // that body.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        // Gives the API helper a fixed sid.
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-6");
        // What App sets at start-up to react to failed calls; nothing to react with here.
        ApiHelper.INSTANCE.setOnApiFail((failure, continuation) -> Unit.INSTANCE);

        VideoMatchHistoryViewModel viewModel = new VideoMatchHistoryViewModel();
        load(viewModel, true);

        assertTrue(forms.get(0).contains("type=video"));
        assertTrue(forms.get(0).contains("page=1"));
        assertEquals(1, viewModel.records.getValue().size());
        assertEquals(700, viewModel.records.getValue().get(0).getAddTime());
        // Page 1 after the refresh is the value that the refused load-more must leave unchanged.
        assertEquals(1, viewModel.page);

        load(viewModel, false);

        // isRefresh false asks for the next page, so 1 + 1 = 2 is sent.
        assertTrue(forms.get(1).contains("page=2"));
        assertEquals(1, viewModel.records.getValue().size());
        assertEquals(1, viewModel.page);
        assertNotNull(viewModel.failure.getValue());
    }

    private static void load(VideoMatchHistoryViewModel viewModel, boolean isRefresh) throws InterruptedException {
        // runBlocking waits on this thread for the suspend call to finish, so the request and its
        // handler have run before load returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.doRealRefresh(isRefresh, continuation));
        // The failure is posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
