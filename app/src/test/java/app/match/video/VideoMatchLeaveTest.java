/*
 * Logs in a user with gender 2 by stubbing profile/titan/info and loading the login info. It then
 * opens videoMatch over a loading page, with a callback that records results, taps the toolbar's
 * back arrow and answers the confirm dialog that appears. A positive answer must close the page,
 * set BgMatchHolder's stop flag and deliver exactly one result; a negative answer must keep the
 * page and deliver none. Each test closes its own server through try-with-resources.
 */
package app.match.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.ConfirmDialog;
import app.login.LoginManager;
import app.match.BgMatchHolder;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;
import testsupport.ToolbarArrow;

/**
 * H3: on the video-match page (route videoMatch) a woman's back arrow asks before the search ends; "finish" marks the
 * match stopped and closes the page, "continue" keeps her on the page (VideoMatchPage.onPop).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMatchLeaveTest {

    @Test
    public void aWomansBackArrowAsksBeforeTheSearchEnds() throws Exception {
        try (FormServer server = logInAsAWoman()) {
            RouterHost host = ThemedRouterHost.start();
            // A copy-on-write list lets the route callback add results while the test thread reads
            // the size.
            List<Object> results = new CopyOnWriteArrayList<>();
            ConfirmDialog question = tapBackOnVideoMatch(host, results);
            VideoMatchPage page = host.find(VideoMatchPage.class);
            // The question must show the in-match message, and the page stays on the stack until
            // an answer is given.
            assertTrue(FormServer.showsText(question.requireView(), page.getString(R.string.msg_match_in_set)));
            assertNotNull(host.find(VideoMatchPage.class));
            question.requireView().findViewById(R.id.positive).performClick();

            FormServer.awaitMain(() -> host.find(VideoMatchPage.class) == null);
            // The positive answer ends the search as well as the page: the holder's stop flag is
            // set.
            assertTrue(BgMatchHolder.INSTANCE.getStopRequested().get());
            // Exactly one result reaches the pushRouteWithCallback callback, so leaving the page
            // reports once.
            assertEquals(1, results.size());
        }
    }

    @Test
    public void aWomanWhoChoosesToContinueStaysOnThePage() throws Exception {
        try (FormServer server = logInAsAWoman()) {
            RouterHost host = ThemedRouterHost.start();
            List<Object> results = new CopyOnWriteArrayList<>();
            ConfirmDialog question = tapBackOnVideoMatch(host, results);
            VideoMatchPage page = host.find(VideoMatchPage.class);
            assertTrue(FormServer.showsText(question.requireView(), page.getString(R.string.btn_continue_match)));
            question.requireView().findViewById(R.id.negative).performClick();

            // Gives the negative answer about a second, 50 × 20 ms of looper time and of real
            // time, to close the page if it were going to, so the later not-null check means
            // something.
            for (int i = 0; i < 50; i++) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertNotNull(host.find(VideoMatchPage.class));
            // No result means the page was never popped.
            assertEquals(0, results.size());
        }
    }

    /** Logs a woman (user 42) in on a new server, which the caller closes. */
    private static FormServer logInAsAWoman() throws Exception {
        // The page's scrolling avatars animate for ever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        LoginStore.getLoginStore().putString("sid", "sid-7");
        FormServer server = new FormServer();
        server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"user_id\":42,\"gender\":2}}}").install();
        // runBlocking loads the login info from the stubbed profile, so user 42 with gender 2 is
        // logged in before the page opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c));
        return server;
    }

    /** Opens videoMatch over the loading page, taps its back arrow and returns the question it asks. */
    private static ConfirmDialog tapBackOnVideoMatch(RouterHost host, List<Object> results) throws Exception {
        // The loading page underneath gives the video page a page to return to when it closes.
        host.router().pushRoute("loading", null, null, null);
        host.router().pushRouteWithCallback("videoMatch", null, null, null, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        // Both the fragment and its view must exist before the toolbar can be looked up in it.
        FormServer.awaitMain(() -> host.find(VideoMatchPage.class) != null && host.find(VideoMatchPage.class).getView() != null);

        ToolbarArrow.tap(host.find(VideoMatchPage.class).requireView().findViewById(R.id.toolbar));

        FormServer.awaitMain(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null);
        return host.find(ConfirmDialog.class);
    }
}
