package testsupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.lifecycle.ListenerRegistry;
import cn.jalvatra.android.R;
import pub.fury.im.agora.AgoraModule;
import rtc.RtcModule;

/** A RouterHost started as RouterHostActivity.start wires its host: the RTC module, the host class, the app theme. */
public final class ThemedRouterHost {
    private ThemedRouterHost() {
    }

    public static RouterHost start() {
        if (RtcModule.RtcModuleHolder.iRtcModule == null) {
            RtcModule.Companion.setInstance(new AgoraModule());
        }
        ListenerRegistry.hostActClass = RouterHost.class;
        ActivityController<RouterHost> controller = Robolectric.buildActivity(RouterHost.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }
}
