package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Relationship page, friends tab (K1): the tab asks sns/friend_list for page 1 and shows a row per friend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FriendListTest extends HostedPageTestBase {

    @Test
    public void theTabListsTheFriends() throws Exception {
        server.answer("sns/friend_list", TWO_FRIENDS);
        FriendListFragment page = openWithFriends();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);

        assertEquals("sid-7", server.form("sns/friend_list").get("sid"));
        assertEquals("1", server.form("sns/friend_list").get("page"));
        View second = list.getChildAt(1);
        assertEquals("Bo", ((TextView) second.findViewById(R.id.nicknameTextView)).getText().toString());
        assertNull(page.getFriendViewModel().error.getValue());
    }

    static final String TWO_FRIENDS = "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
            + "{\"user_id\":11,\"nickname\":\"Ann\",\"is_friend\":true},"
            + "{\"user_id\":12,\"nickname\":\"Bo\",\"is_friend\":true}],\"page\":1,\"limit\":20}}";

    /** The friends tab hosted, once it shows the two friends of TWO_FRIENDS. */
    static FriendListFragment openWithFriends() throws Exception {
        FragmentActivity activity = themedActivity();
        FriendListFragment page = new FriendListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        FormServer.awaitMain(() -> list.getChildCount() == 2);
        return page;
    }
}
