package alert.popups;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.lifecycle.ListenerRegistry;
import app.login.LoginManager;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import pub.fury.im.agora.AgoraModule;
import rtc.RtcModule;
import testsupport.RouterHost;

/**
 * The pop-up queue's host as MainActivity's onCreate wires it (signed in; a RouterHost on the loading page, which
 * stands for the home page the pop-ups close onto, as RealTimePopUpController's host and lifecycle observer);
 * serve answers the pop-up fetch (hello/inbox/fetch, with the given pop-ups, and its ack), fetch runs it, clear resets
 * the queue's statics.
 */
public final class PopUpQueueHost {
    public final ActivityController<RouterHost> controller;
    public final RouterHost host;

    private PopUpQueueHost(ActivityController<RouterHost> controller) {
        this.controller = controller;
        this.host = controller.get();
    }

    public static PopUpQueueHost start() {
        LoginManager.INSTANCE.setLoggedIn(true);
        if (RtcModule.RtcModuleHolder.iRtcModule == null) {
            RtcModule.Companion.setInstance(new AgoraModule());
        }
        ListenerRegistry.hostActClass = RouterHost.class;
        ActivityController<RouterHost> controller = Robolectric.buildActivity(RouterHost.class);
        controller.get().setTheme(R.style.AppTheme);
        PopUpQueueHost queue = new PopUpQueueHost(controller.setup());
        queue.host.router().pushRoute("loading", null, null, null);
        RealTimePopUpController.host = queue.host;
        queue.host.getLifecycle().addObserver(RealTimePopUpController.instance);
        return queue;
    }

    /** Lets every display gate through: enabled (the playground check) and a condition that says yes. */
    public PopUpQueueHost showing() {
        RealTimePopUpController.isEnabled = true;
        RealTimePopUpController.canShowPopUps = () -> true;
        return this;
    }

    public static FormServer serve(FormServer server, String... popUps) {
        return server.answer("hello/inbox/fetch", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                        + String.join(",", popUps) + "]}}")
                .answer("hello/inbox/ack", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}").install();
    }

    public static void fetch() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TryGetPopUpsCoroutineKt.tryGetNeedShowPopUps(scope, continuation));
    }

    public static void clear() {
        RealTimePopUpController.pendingPopUps.clear();
        RealTimePopUpController.host = null;
        RealTimePopUpController.canShowPopUps = null;
        RealTimePopUpController.isEnabled = false;
        RealTimePopUpController.isDispatching = false;
        RealTimePopUpController.dialogHost = null;
        LoginManager.INSTANCE.setLoggedIn(false);
    }
}
