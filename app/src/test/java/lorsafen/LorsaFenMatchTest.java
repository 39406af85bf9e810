/*
 * Opens the voice-match page against FormServer replies for the voice broadcast, the video
 * broadcast and the radar, then checks two things. First, the danmu layout must queue the three
 * voice broadcast lines and not the single video line. Second, the square's bubbles are driven by
 * moving the main looper's clock ahead until one bubble is visible. At that point the radar form
 * must carry the sid and distance=near, only one radar request may have gone out, and the second
 * user must be waiting in the view model's matched list.
 */
package lorsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.match.MatchApi;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.LorsaFenSquare;
import cn.jalvatra.android.widget.danmu.DanmuLayout;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H1: the voice-match page (route lorsaFen) shows the voice match broadcast (sns/titan/match_broadcast, not the video
 * match's) as danmu and, each radar
 * turn, asks sns/titan/radar for the users near me and shows one in a bubble of the square.
 */
@RunWith(RobolectricTestRunner.class)
public class LorsaFenMatchTest {

    @Test
    public void theDanmuAndTheRadarUsersAreShown() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The video broadcast gets a distinct reply, so a count of 3 and the first text show
            // that the voice broadcast was the one read.
            server.answer("sns/titan/match_broadcast",
                    "{\"result\":1,\"code\":0,\"data\":{\"list\":[\"Ann matched\",\"Bo matched\",\"Cy matched\"]}}")
                    .answer("sns/titan/match_video_broadcast", "{\"result\":1,\"code\":0,\"data\":{\"list\":[\"Dee on video\"]}}")
                    .answer("sns/titan/radar", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,"
                            + "\"user_list\":[{\"user_id\":81,\"avatar\":\"a.png\"},{\"user_id\":82,\"avatar\":\"b.png\"}]}}")
                    .install();
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("lorsaFen", new java.util.HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(LorsaFenPage.class) != null));
            LorsaFenPage page = host.find(LorsaFenPage.class);

            DanmuLayout danmu = page.requireView().findViewById(R.id.danmu_layout);
            assertTrue(FormServer.await(() -> danmu.danmuQueue.items.size() == 3));
            assertEquals("Ann matched", danmu.danmuQueue.items.get(0).text);
            assertEquals(View.VISIBLE, danmu.getVisibility());

            LorsaFenSquare square = page.requireView().findViewById(R.id.radar_pane);
            // The bubble waits on delayed main-looper tasks, which run only as the looper's clock
            // is moved on, so plain polling would never see it.
            advanceUntil(() -> shown(square) == 1);
            String radar = server.lastForm("sns/titan/radar");
            assertTrue(radar.contains("sid=sid-7") && radar.contains("distance=near"));
            // the second user waits in the page's list for the next bubble, without another request
            assertEquals(1, page.getViewModel().getMatchedUsers().size());
            assertEquals(82L, page.getViewModel().getMatchedUsers().get(0).getUserId());
            assertEquals(1, server.forms.get("sns/titan/radar").size());
        }
    }

    /**
     * Counts only the square's direct children that are VISIBLE; hidden bubbles and nested views
     * are left out.
     */
    private static int shown(LorsaFenSquare square) {
        int visible = 0;
        for (int i = 0; i < square.getChildCount(); i++) {
            if (square.getChildAt(i).getVisibility() == View.VISIBLE) {
                visible++;
            }
        }
        return visible;
    }

    /** Runs the main looper's clock ahead (the radar waits 5 s, then 2-6 s per bubble) until [done]. */
    private static void advanceUntil(BooleanSupplier done) throws InterruptedException {
        // A wall-clock cap of 30 s ends the loop with a failure if the condition never holds.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the looper's clock 250 ms ahead and runs the tasks now due; the
            // short sleep gives background work, such as network replies, time to deliver. For
            // example, a 5 s wait plus a 2 s bubble takes 28 rounds.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
