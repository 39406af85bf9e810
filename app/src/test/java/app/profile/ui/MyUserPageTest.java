/*
 * Starts a fresh FormServer for each test and loads the session's UserViewModel from a canned
 * profile/titan/info for uid 42. It then checks that a user page attached afterwards shows the
 * nickname and holds that user id.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.route.LoginStore;
import app.me.UserViewModel;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import org.junit.Before;

/** My own user page (I13): it shows the user the session's view model loaded from profile/titan/info. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MyUserPageTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        // A new server for each test keeps one test's answers and recorded forms out of the next;
        // release closes it.
        server = new FormServer().install();
    }

    @After
    public void release() throws Exception {
        server.close();
    }

    @Test
    public void myUserPageShowsTheLoadedUser() throws Exception {
        server.answer("profile/titan/info",
                "{\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                        + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}");
        // The uid is stored before the view model refreshes, and the page's userId is later
        // expected to equal it.
        LoginStore.getLoginStore().putLong("uid", 42L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // The view model is scoped to the activity, so anything that uses the activity's provider
        // gets this same refreshed instance.
        new ViewModelProvider(activity).get(UserViewModel.class).refresh();
        UserPageFragment page = new UserPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TextView nickname = page.requireView().findViewById(R.id.nickname_view);
        FormServer.awaitMain(() -> "Lan".contentEquals(nickname.getText()));

        assertEquals("sid-7", server.form("profile/titan/info").get("sid"));
        assertEquals(42L, page.userId);
    }
}
