package alert.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.alert.LevelUpModal;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * M4's display gates: a fetched pop-up waits at the head of the queue while pop-ups are not yet enabled (the home
 * page's playground check enables them), while no display condition is set (MainActivity's login listener sets it)
 * or it says no, and while the host is paused; once all let it through, the host's resume shows it (levelUp) and
 * takes it off the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PopUpDisplayGatesTest {

    @After
    public void clear() {
        PopUpQueueHost.clear();
    }

    @Test
    public void aFetchedPopUpWaitsForEveryGateThenShows() throws Exception {
        try (FormServer server = new FormServer()) {
            PopUpQueueHost.serve(server,
                    "{\"id\":\"p9\",\"type\":\"grow_level_upgrade\",\"params\":{\"new_level\":4,\"future_level\":5}}");
            PopUpQueueHost queue = PopUpQueueHost.start();
            ActivityController<RouterHost> controller = queue.controller;
            RouterHost host = queue.host;

            PopUpQueueHost.fetch();
            FormServer.idleFor(300);
            assertEquals(1, RealTimePopUpController.pendingPopUps.size());
            assertNull(host.find(LevelUpModal.class));

            // enabled as the playground check does, but no display condition yet
            RealTimePopUpController.isEnabled = true;
            RealTimePopUpController.dispatchPopUps();
            FormServer.idleFor(300);
            assertEquals(1, RealTimePopUpController.pendingPopUps.size());
            assertNull(host.find(LevelUpModal.class));

            // the condition says no (MainActivity's: a modal on top, a call, a web page...)
            RealTimePopUpController.canShowPopUps = () -> false;
            RealTimePopUpController.dispatchPopUps();
            FormServer.idleFor(300);
            assertEquals(1, RealTimePopUpController.pendingPopUps.size());
            assertNull(host.find(LevelUpModal.class));

            // the condition lets it through, but the host is paused
            RealTimePopUpController.canShowPopUps = () -> true;
            controller.pause();
            RealTimePopUpController.dispatchPopUps();
            FormServer.idleFor(300);
            assertEquals(1, RealTimePopUpController.pendingPopUps.size());
            assertNull(host.find(LevelUpModal.class));

            controller.resume();
            assertTrue(FormServer.await(() -> host.find(LevelUpModal.class) != null
                    && host.find(LevelUpModal.class).getView() != null));
            assertEquals(4, host.find(LevelUpModal.class).requireArguments().getInt("new_level"));
            assertTrue(RealTimePopUpController.pendingPopUps.isEmpty());
            assertEquals("sid=sid-7&ids=p9", server.lastForm("hello/inbox/ack"));
        }
    }
}
