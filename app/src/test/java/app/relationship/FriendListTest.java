package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import app.navigation.RecordingHost;
import org.junit.Before;

/** Relationship page, friends tab (K1): the tab asks sns/friend_list for page 1 and shows a row per friend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FriendListTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        server.close();
    }

    private final NavigationHost before = ModalRouter.instance;

    @After
    public void restoreRouter() {
        ModalRouter.instance = before;
    }

    @Test
    public void theTabListsTheFriends() throws Exception {
        server.answer("sns/friend_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":11,\"nickname\":\"Ann\",\"is_friend\":true},"
                + "{\"user_id\":12,\"nickname\":\"Bo\",\"is_friend\":true}],\"page\":1,\"limit\":20}}");
        ModalRouter.instance = RecordingHost.recordingRouter(new ArrayList<>());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FriendListFragment page = new FriendListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        FormServer.awaitMain(() -> list.getChildCount() == 2);

        assertEquals("sid-7", server.form("sns/friend_list").get("sid"));
        assertEquals("1", server.form("sns/friend_list").get("page"));
        View second = list.getChildAt(1);
        assertEquals("Bo", ((TextView) second.findViewById(R.id.nicknameTextView)).getText().toString());
        assertNull(page.getFriendViewModel().error.getValue());
    }
}
