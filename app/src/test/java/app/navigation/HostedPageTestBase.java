package app.navigation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.userdetail.UserDetailFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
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

    /** Another user's page (UserDetailFragment, argument userInfo for that user id) added over a themedActivity(). */
    protected static UserDetailFragment openUserPage(long userId) {
        UserDetailFragment page = new UserDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", new UserInfo(userId));
        page.setArguments(args);
        themedActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
