package app.fragmentstack;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.lifecycle.ListenerRegistry;
import app.notice2.RouteRegistry;
import app.ui.base.BaseRouterActivity;
import cn.jalvatra.android.R;
import pub.fury.im.agora.AgoraModule;
import rtc.RtcModule;

/**
 * A host like MainActivity for screen tests: the same router createRouter builds there (the app's route table,
 * one tag resolver for navigator and router), over the activity's content view instead of MainActivity's container.
 */
public class RouterHostActivity extends BaseRouterActivity {
    @Override
    public FragmentRouter createRouter() {
        FragmentTagResolver resolver = new FragmentTagResolver();
        FragmentNavigator navigator = new FragmentNavigator(getClassLoader(), getSupportFragmentManager(),
                android.R.id.content, resolver, null);
        FragmentRouter router = new FragmentRouter(this, new RouteParser((Map) RouteRegistry.router.getValue()), navigator);
        router.tagManager = resolver;
        return router;
    }

    /** Started as App wires the host: the RTC module the route table reads, this class as the host activity. */
    public static RouterHostActivity start() {
        if (RtcModule.RtcModuleHolder.iRtcModule == null) {
            RtcModule.Companion.setInstance(new AgoraModule());
        }
        ListenerRegistry.hostActClass = RouterHostActivity.class;
        ActivityController<RouterHostActivity> controller = Robolectric.buildActivity(RouterHostActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }
}
