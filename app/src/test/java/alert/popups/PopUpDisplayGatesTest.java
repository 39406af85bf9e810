package alert.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.alert.LevelUpModal;
import app.lifecycle.ListenerRegistry;
import app.login.LoginManager;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pub.fury.im.agora.AgoraModule;
import rtc.RtcModule;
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
        RealTimePopUpController.pendingPopUps.clear();
        RealTimePopUpController.host = null;
        RealTimePopUpController.canShowPopUps = null;
        RealTimePopUpController.isEnabled = false;
        RealTimePopUpController.isDispatching = false;
        LoginManager.INSTANCE.setLoggedIn(false);
    }

    @Test
    public void aFetchedPopUpWaitsForEveryGateThenShows() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("hello/inbox/fetch", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"id\":\"p9\",\"type\":\"grow_level_upgrade\",\"params\":{\"new_level\":4,\"future_level\":5}}]}}")
                    .answer("hello/inbox/ack", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}").install();
            LoginManager.INSTANCE.setLoggedIn(true);
            if (RtcModule.RtcModuleHolder.iRtcModule == null) {
                RtcModule.Companion.setInstance(new AgoraModule());
            }
            ListenerRegistry.hostActClass = RouterHost.class;
            ActivityController<RouterHost> controller = Robolectric.buildActivity(RouterHost.class);
            controller.get().setTheme(R.style.AppTheme);
            RouterHost host = controller.setup().get();
            // the pop-up closes onto the page below it (the home page in the app; here the loading overlay)
            host.router().pushRoute("loading", null, null, null);
            // as MainActivity's onCreate wires its host
            RealTimePopUpController.host = host;
            host.getLifecycle().addObserver(RealTimePopUpController.instance);

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> TryGetPopUpsCoroutineKt.tryGetNeedShowPopUps(scope, continuation));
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
