package app.friends;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Relation tabs in the texas skin (K4), the friends tab: it shows a row per friend of sns/texas/friend_list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TexasFriendListTest {
    private final FormServer server = new FormServer();

    public TexasFriendListTest() throws java.io.IOException {
    }

    @After
    public void close() {
        server.close();
    }

    @Test
    public void theTabShowsAFriendsRow() throws Exception {
        server.answer("sns/texas/friend_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":11,\"nickname\":\"Ann\"}],\"page\":1,\"limit\":20}}").install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FriendListFragment page = new FriendListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);

        assertTrue(FormServer.await(() -> list.getChildCount() == 1));
        assertTrue(FormServer.showsText(list.getChildAt(0), "Ann"));
    }
}
