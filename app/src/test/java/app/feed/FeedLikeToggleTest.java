/*
 * Tests the like toggle below the UI. DiscoverRecommendViewModel is filled from sns/feed/list,
 * then ThumbUpCoroutine2 blocks run under runBlocking against handlers that log each form into
 * calls. The test checks the posted verb, id and sid, and then the state and count of the moment
 * it names. A fresh FormServer is installed before each case and closed after it.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * Like / unlike a moment (H11): the heart posts sns/feed/like or sns/feed/unlike with the moment's
 * id, and the shown moment takes the new state and count once the server accepts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedLikeToggleTest {

    /**
     * This is set in startServer and closed in closeServer, so no handler carries over from one
     * case to the next.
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
    public void likingAndUnlikingUpdateTheShownMomentAfterTheServerAccepts() throws Exception {
        List<String> calls = new ArrayList<>();
        // Two moments: 41 with 4 likes and 42 with 0 likes, neither liked by the user.
        server.handle("sns/feed/list", exchange -> FormServer.reply(exchange,
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,\"list\":["
                        + "{\"id\":41,\"content\":\"sea\",\"like_total\":4,\"is_like\":false,\"user_info\":{}},"
                        + "{\"id\":42,\"content\":\"hill\",\"like_total\":0,\"is_like\":false,\"user_info\":{}}]}}"));
        // Each handler records its verb and the raw form, so both the order of the calls and their
        // fields can be checked afterwards.
        server.handle("sns/feed/like", exchange -> {
            calls.add("like " + FormServer.readForm(exchange));
            FormServer.reply(exchange, "{\"code\":0,\"msg\":\"ok\"}");
        });
        server.handle("sns/feed/unlike", exchange -> {
            calls.add("unlike " + FormServer.readForm(exchange));
            FormServer.reply(exchange, "{\"code\":0,\"msg\":\"ok\"}");
        });
        // The sid getter is a suspend lambda: Java sees its continuation, ignores it and returns a
        // fixed sid, which the forms must then carry.
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-8");

        DiscoverRecommendViewModel viewModel = new DiscoverRecommendViewModel();
        // doRealRefresh is a suspend function; runBlocking calls it from Java and waits, so the
        // feed is loaded before any toggle.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.doRealRefresh(true, continuation));

        // With true the block posts like for moment 41, as the first recorded call shows.
        toggle(new ThumbUpCoroutine2(true, viewModel, 41L));

        assertTrue(calls.get(0).startsWith("like "));
        assertTrue(calls.get(0).contains("feed_id=41"));
        assertTrue(calls.get(0).contains("sid=sid-8"));
        FeedsModel liked = viewModel.getFeeds().getValue().get(0);
        assertTrue(liked.getUserIsThumbUp());
        // Moment 41 goes from 4 likes to 4 + 1 = 5.
        assertEquals(5L, liked.getThumbUpCount());

        toggle(new ThumbUpCoroutine2(false, viewModel, 42L));

        assertTrue(calls.get(1).startsWith("unlike "));
        assertTrue(calls.get(1).contains("feed_id=42"));
        FeedsModel unliked = viewModel.getFeeds().getValue().get(1);
        assertFalse(unliked.getUserIsThumbUp());
        // The count never drops below zero.
        assertEquals(0L, unliked.getThumbUpCount());
        // Moment 41 still shows 5 after the unlike, so the toggle changes only the moment it
        // names.
        assertEquals(5L, viewModel.getFeeds().getValue().get(0).getThumbUpCount());
    }

    private static void toggle(ThumbUpCoroutine2 block) throws InterruptedException {
        // The block's invoke is wrapped in runBlocking, so the test goes on only after the post
        // and the update of the feed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(continuation));
    }
}
