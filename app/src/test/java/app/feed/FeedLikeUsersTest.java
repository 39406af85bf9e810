/*
 * Tests FeedsThumbUpViewModel's paging of likes against a hand-written handler for
 * sns/titan/feed_like_user_list. The first request is answered with likes s1 and s2, and every
 * later request with s2 and s3, so the second load overlaps the first. The test checks the form
 * fields, the held page number after a short page, and that the merged list keeps order and drops
 * the repeated sn. Each load runs the suspend launchMoreRequest to completion through runBlocking.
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
import cn.jalvatra.android.features.kingkong.feed.FeedsThumbUpModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/**
 * Who liked my moments (H12): the list asks sns/titan/feed_like_user_list for 30 likes of the page
 * after the one it holds; a short page keeps the page number, and loading more skips likes (by sn)
 * already shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedLikeUsersTest {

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
    public void aShortPageKeepsThePageAndLoadingMoreSkipsLikesAlreadyShown() throws Exception {
        List<String> forms = new ArrayList<>();
        // The handler reads the request body itself and keeps it in forms, so each request's
        // fields can be checked in order.
        server.handle("sns/titan/feed_like_user_list", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8.name()));
            // The answer depends on forms.size(): the first request gets s1 and s2, and any later
            // one gets s2 and s3.
            String json = forms.size() == 1
                    ? "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":30,\"list\":["
                    + "{\"sn\":\"s1\",\"feed_id\":5,\"time\":10,\"user_info\":{}},"
                    + "{\"sn\":\"s2\",\"feed_id\":5,\"time\":20,\"user_info\":{}}]}}"
                    : "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":30,\"list\":["
                    + "{\"sn\":\"s2\",\"feed_id\":5,\"time\":20,\"user_info\":{}},"
                    + "{\"sn\":\"s3\",\"feed_id\":6,\"time\":30,\"user_info\":{}}]}}";
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count of the answer, not its character count.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-2");

        FeedsThumbUpViewModel viewModel = new FeedsThumbUpViewModel();
        // true asks for a refresh, the first load.
        load(viewModel, true);

        assertTrue(forms.get(0).contains("sid=sid-2"));
        // The request page is the held page plus one: the model starts at 0 and asks for 0 + 1 =
        // 1.
        assertTrue(forms.get(0).contains("page=1"));
        assertTrue(forms.get(0).contains("limit=30"));
        assertEquals(2, viewModel.getFeeds().getValue().size());
        assertNull(viewModel.getFailure().getValue());
        // Two likes of thirty: the same page is asked for again.
        assertEquals(0, viewModel.getPage());

        load(viewModel, false);

        // The page stayed 0 after the short answer, so loading more asks for 0 + 1 = 1 again.
        assertTrue(forms.get(1).contains("page=1"));
        List<FeedsThumbUpModel> shown = viewModel.getFeeds().getValue();
        // s1 and s2 from the first answer plus s3 from the second make 3 rather than 4, because
        // the repeated s2 is dropped and the first-seen order is kept.
        assertEquals(3, shown.size());
        assertEquals("s1", shown.get(0).getSn());
        assertEquals("s2", shown.get(1).getSn());
        assertEquals("s3", shown.get(2).getSn());
        // The like's time field, 30, comes through as getThumbUpTime.
        assertEquals(30L, shown.get(2).getThumbUpTime());
    }

    private static void load(FeedsThumbUpViewModel viewModel, boolean refresh) throws InterruptedException {
        // launchMoreRequest is suspend; runBlocking waits for the request and the update, with
        // refresh telling a first load from loading more.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.launchMoreRequest(refresh, continuation));
    }
}
