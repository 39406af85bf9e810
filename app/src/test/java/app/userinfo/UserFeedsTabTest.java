/*
 * Checks that UserProfileFragment's second tab lists the user's moments. The fragment is added to
 * a bare FragmentActivity with the app theme and a userInfo for user 77. The pager vp_avatars is
 * moved to UserFeedsFragment.feedsIndex, and the test waits for the feeds tab to exist, hold its
 * list and be resumed. It then checks that the posted form names user 77, that both stubbed
 * moments are listed in order, and that the empty view is hidden.
 */
package app.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;

/** The user page's feeds tab (J1/J2): the second tab of the user page lists the user's moments from sns/feed/list_by_user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserFeedsTabTest {

    /**
     * The server is created in a field initializer, which is why the constructor declares
     * IOException. JUnit makes a new instance for each test, so each test gets its own server,
     * closed in close.
     */
    private final FormServer server = new FormServer();

    public UserFeedsTabTest() throws java.io.IOException {
    }

    @After
    public void close() {
        server.close();
    }

    @Test
    public void theFeedsTabListsTheUsersMoments() throws Exception {
        server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\"},\"photo_list1\":[],\"next_user_id\":78}}")
                .answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":301,\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\"},\"content\":\"At the beach\",\"timestamp\":1700000000,\"like_total\":4},"
                + "{\"id\":302,\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\"},\"content\":\"Coffee\",\"timestamp\":1700000100,\"like_total\":0}],\"page\":1,\"limit\":20}}")
                .install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set on the running activity before the fragment is added, so the fragment's
        // views inflate with the app's styles.
        activity.setTheme(R.style.AppTheme);
        UserProfileFragment page = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", new UserInfo(77L, "Gus"));
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ViewPager2 pager = page.requireView().findViewById(R.id.vp_avatars);
        // setCurrentItem needs the pager's adapter, so the test waits for it first.
        assertTrue(FormServer.await(() -> pager.getAdapter() != null));
        pager.setCurrentItem(UserFeedsFragment.feedsIndex, false);
        // isResumed is awaited as well, so the tab's empty-view state already reflects the loaded
        // list when the checks run.
        assertTrue(FormServer.await(() -> feedsTab(page) != null && feedsTab(page).getViewModel().feeds.getValue() != null
                && feedsTab(page).isResumed()));

        UserFeedsFragment feeds = feedsTab(page);
        assertTrue(server.lastForm("sns/feed/list_by_user").contains("user_id=77"));
        assertEquals(2, feeds.getViewModel().feeds.getValue().size());
        assertEquals("Coffee", feeds.getViewModel().feeds.getValue().get(1).getContent());
        assertEquals(android.view.View.GONE, feeds.requireView().findViewById(R.id.emptyView).getVisibility());
    }

    /**
     * Returns the first UserFeedsFragment among the profile page's child fragments, or null until
     * the pager has attached one.
     */
    private static UserFeedsFragment feedsTab(UserProfileFragment page) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof UserFeedsFragment) {
                return (UserFeedsFragment) child;
            }
        }
        return null;
    }
}
