/*
 * Opens the videoMatch route while match_video_broadcast answers with two lines. It checks that
 * both lines reach the page's danmu queue, that the danmu layout is visible and that the request
 * carried the stored sid. It then moves the main looper on by 1700 ms and expects two dots after
 * the searching text, so the dots follow the clock.
 */
package app.match.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.match.MatchApi;
import testsupport.FormServer;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.danmu.DanmuLayout;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H3: the video-match page (route videoMatch) shows sns/titan/match_video_broadcast as danmu and
 * counts dots behind its "searching" text while it waits.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMatchDanmuTest {

    @Test
    public void theBroadcastRunsAsDanmuWhileTheSearchWaits() throws Exception {
        // The page's scrolling avatars animate for ever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/match_video_broadcast",
                    "{\"result\":1,\"code\":0,\"data\":{\"list\":[\"Ann found a match\",\"Bo found a match\"]}}")
                    .install();
            // Clears the cached "default" MatchApi service so the broadcast call goes to the
            // server installed above.
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("videoMatch", new java.util.HashMap<>(), null, null);
            FormServer.awaitMain(() -> host.find(VideoMatchPage.class) != null);
            VideoMatchPage page = host.find(VideoMatchPage.class);

            DanmuLayout danmu = page.requireView().findViewById(R.id.danmu);
            // Waits on the main looper until both broadcast strings are queued; 2 matches the two
            // entries of the stubbed list.
            FormServer.awaitMain(() -> danmu.danmuQueue.items.size() == 2);
            assertEquals(View.VISIBLE, danmu.getVisibility());
            assertTrue(server.lastForm("sns/titan/match_video_broadcast").contains("sid=sid-7"));

            TextView searching = page.requireView().findViewById(R.id.searching);
            String waiting = page.getString(R.string.text_in_queue_searching);
            // With the choreographer paused, time passes only when the looper is idled here; 1700
            // ms of idling must leave exactly two dots behind the waiting text.
            ShadowLooper.idleMainLooper(1700, TimeUnit.MILLISECONDS);
            assertEquals(waiting + "..", searching.getText().toString());
        }
    }
}
