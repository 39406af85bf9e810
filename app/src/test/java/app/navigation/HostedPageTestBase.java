package app.navigation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import androidx.fragment.app.FragmentActivity;

import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * The set-up of the tests that host a page in a plain FragmentActivity: the API server (installed), ModalRouter
 * recording the page results and the routes pushed (put back after the test), and the host activity in the app theme.
 */
public abstract class HostedPageTestBase {
    protected FormServer server;
    /** Each page result (setProperty: result, page class). */
    protected final List<Object[]> results = new ArrayList<>();
    /** Each route pushed (pushRoute/pushRouteWithCallback: route, args, ...). */
    protected final List<Object[]> pushes = new ArrayList<>();
    private final NavigationHost before = ModalRouter.instance;

    @Before
    public void startServerAndRouter() throws IOException {
        server = new FormServer().install();
        ModalRouter.instance = RecordingHost.recordingRouter(results, pushes);
    }

    @After
    public void stopServerAndRouter() {
        server.close();
        ModalRouter.instance = before;
    }

    /** A started FragmentActivity in the app theme, to host the page. */
    protected static FragmentActivity themedActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }
}
