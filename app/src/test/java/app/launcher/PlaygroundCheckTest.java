/*
 * Runs PlaygroundUtils.checkoutActivities against a FormServer that answers the dashboard and
 * clock-in detail endpoints. Once the suspend call returns, the test reads shared static state:
 * PlaygroundUtils.dashboard, the RealTimePopUpController.pendingPopUps queue and
 * PlaygroundUtils.activityJob. The dashboard answer carries two rewards, which must arrive as one
 * "rewards" pop-up with both gifts in order. The @After method resets those statics and the login
 * flag so later tests start with an empty queue and no running job.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alert.popups.PopUpItem;
import app.login.LoginManager;
import cn.jalvatra.android.api.playground.NewbieGiftModel;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import testsupport.FormServer;

/**
 * A12: the start-up playground check reads playground/dashboard: waiting newbie rewards are queued as the "rewards"
 * pop-up (with the gifts), and an open playground schedules the daily check-in pop-up from clock_in/detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaygroundCheckTest {

    /**
     * These are statics and a singleton, so without this reset the queued pop-up, the running job
     * and the login flag would carry into other tests.
     */
    @After
    public void clearQueue() {
        RealTimePopUpController.pendingPopUps.clear();
        // activityJob stays null when nothing was scheduled, hence the guard; cancel(null) cancels
        // with the default cause.
        if (PlaygroundUtils.activityJob != null) {
            PlaygroundUtils.activityJob.cancel(null);
        }
        LoginManager.INSTANCE.setLoggedIn(false);
    }

    @Test
    public void theDashboardQueuesTheRewardsAndSchedulesTheCheckIn() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (FormServer server = new FormServer()) {
            // The chained answer calls register both endpoints before install.
            server.answer("playground/dashboard", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"available\":true,"
                    + "\"rewards\":[{\"icon\":\"https://img.example/coin.png\",\"name\":\"10 coins\"},"
                    + "{\"icon\":\"https://img.example/vip.png\",\"name\":\"VIP 1 day\"}]}}")
                    .answer("playground/clock_in/detail", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"items\":["
                    + "{\"day\":1,\"reward_text\":\"5 coins\",\"reward_num\":5,\"is_today\":true}]}}")
                    .install();
            // The check runs as a logged-in user, and clearQueue sets this back to false.
            LoginManager.INSTANCE.setLoggedIn(true);

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    PlaygroundUtils.INSTANCE.checkoutActivities(RuntimeEnvironment.getApplication(), continuation));

            assertTrue(server.lastForm("playground/dashboard").contains("sid=sid-7"));
            assertTrue(PlaygroundUtils.dashboard.isAvailable());
            // A copy of the queue gives indexed access to its entries.
            List<PopUpItem> queued = new ArrayList<>(RealTimePopUpController.pendingPopUps);
            assertEquals(1, queued.size());
            assertEquals("rewards", queued.get(0).path);
            assertNotNull(queued.get(0).data);
            // The pop-up's "rewards" parameter holds the parsed gifts: two from the JSON, with
            // "VIP 1 day" second as served.
            List<?> rewards = (List<?>) queued.get(0).params.get("rewards");
            assertEquals(2, rewards.size());
            assertEquals("VIP 1 day", ((NewbieGiftModel) rewards.get(1)).getName());

            // The check-in pop-up joins the queue five minutes later.
            assertTrue(FormServer.await(() -> server.lastForm("playground/clock_in/detail") != null));
            // The job is still active after that request, which is why clearQueue has to cancel
            // it.
            assertTrue(PlaygroundUtils.activityJob.isActive());
        }
    }
}
