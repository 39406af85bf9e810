package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.config.HostManager;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.RecordingModalRouter;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * G1's pulsing fab on the local tab (checkAuth 35, quick earn): without the right nothing opens; with it the tap opens
 * the "web" page on the API host's tasks page with my session. (The match fab, LocalFabClickListener, opens voice or
 * video match only with MainActivity as host.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LocalTasksFabTest {

    @After
    public void clearAcl() {
        AclManager.aclInfo = null;
    }

    @Test
    public void thePulseOpensTheTasksPageOnlyWithQuickEarn() throws Exception {
        HostManager.INSTANCE.setApiHost("https://api.example");
        LoginStore.getLoginStore().putString("sid", "sid-9");
        RouterHost host = ThemedRouterHost.start();
        LocalFragment local = new LocalFragment();
        // onResume needs MainActivity (its callbacks); the fab works from a started page.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, local)
                .setMaxLifecycle(local, Lifecycle.State.STARTED).commitNow();
        RecordingModalRouter router = RecordingModalRouter.install();

        AclManager.aclInfo = new Gson().fromJson("{\"quick_earn\":0}", AclInfo.class);
        local.requireView().findViewById(R.id.iv_pulse).performClick();
        FormServer.idleFor(600);
        assertNull(router.opened("web"));

        AclManager.aclInfo = new Gson().fromJson("{\"quick_earn\":1}", AclInfo.class);
        local.requireView().findViewById(R.id.iv_pulse).performClick();
        FormServer.awaitMain(() -> router.opened("web") != null);
        Map<?, ?> args = (Map<?, ?>) router.opened("web")[1];
        assertEquals("https://api.example/playground/task/tasks_page?sid=sid-9", args.get("url"));
        assertEquals(false, args.get("debug"));
    }
}
