/*
 * Runs DiscoverRecommendViewModel.doRealRefresh three times through runBlocking: a refresh, a
 * load-more, then another refresh. A custom handler for sns/feed/list records each request body
 * and answers with the canned reply at the same index, so the nth request gets the nth answer. The
 * first refresh must send sid-9 and page=1 and show two moments. The load-more must ask for page=2
 * and merge 11, 12 with 12, 13 into 11, 12, 13. The last refresh must replace everything with the
 * single moment 21.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/**
 * Discover moments feed (H9): a pull-to-refresh replaces the list with what sns/feed/list answers;
 * loading more asks for the next page and merges the answer into the list, keeping each moment (by its id) once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DiscoverFeedRefreshTest {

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
    public void aRefreshReplacesTheMomentsAndLoadingMoreKeepsEachMomentOnce() throws Exception {
        // The raw request bodies in arrival order; the list's size also picks the next answer.
        List<String> forms = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        // Answers in request order: page 1 for the first refresh, page 2 for the load-more, then a
        // one-item page 1.
        answers.add("{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":2,\"list\":["
                + "{\"id\":11,\"content\":\"sea\"},{\"id\":12,\"content\":\"hill\"}]}}");
        answers.add("{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":2,\"limit\":2,\"list\":["
                + "{\"id\":12,\"content\":\"hill\"},{\"id\":13,\"content\":\"lake\"}]}}");
        answers.add("{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":2,\"list\":["
                + "{\"id\":21,\"content\":\"new\"}]}}");
        // A handler instead of a fixed answer, because each request's body has to be read and
        // recorded.
        server.handle("sns/feed/list", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            // The request just recorded picks its answer: the first request gets index 0. A fourth
            // request would throw IndexOutOfBoundsException inside the handler.
            byte[] answer = answers.get(forms.size() - 1).getBytes(StandardCharsets.UTF_8);
            // The declared length is the byte count of the UTF-8 answer, not its character count.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        // The sid getter returns "sid-9" for every call, which is what the first form must carry.
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-9");

        DiscoverRecommendViewModel viewModel = new DiscoverRecommendViewModel();
        load(viewModel, true);

        assertTrue(forms.get(0).contains("sid=sid-9"));
        assertTrue(forms.get(0).contains("page=1"));
        assertEquals(2, viewModel.getFeeds().getValue().size());
        // A successful load leaves the failure LiveData null.
        assertNull(viewModel.getFailure().getValue());

        load(viewModel, false);

        // loading more asks for the page after the one answered
        assertTrue(forms.get(1).contains("page=2"));
        List<FeedsModel> merged = viewModel.getFeeds().getValue();
        // Page 2 repeats moment 12, so the merge keeps it once: 3 moments, not 4.
        assertEquals(3, merged.size());
        assertEquals(11L, merged.get(0).getFeedId());
        assertEquals(12L, merged.get(1).getFeedId());
        assertEquals(13L, merged.get(2).getFeedId());

        // true means pull-to-refresh, which replaces the list instead of merging.
        load(viewModel, true);

        List<FeedsModel> refreshed = viewModel.getFeeds().getValue();
        assertEquals(1, refreshed.size());
        assertEquals(21L, refreshed.get(0).getFeedId());
    }

    /**
     * Runs one load to completion; true means pull-to-refresh and false means load more.
     */
    private static void load(DiscoverRecommendViewModel viewModel, boolean pullToRefresh) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.doRealRefresh(pullToRefresh, continuation));
    }
}
