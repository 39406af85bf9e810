/*
 * Tests load-more on the favorites tab. A full first page of two users (equal to the limit of 2)
 * is followed by a second page of one user. The test adds the fragment, waits for two rows, and
 * starts load-more on the refresh layout. It then checks that the second request asks for page 2
 * and that the view model appends the third user.
 */
package relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Favorites tab (K1), loading more: after a full page 1 (as many users as its limit) the list's load-more asks
 * sns/like_list for page 2 and its users join the list (ILikeViewModel moves on, as FriendViewModel does for the
 * same answer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FavoriteListLoadMoreTest {

    /**
     * The FormServer constructor can throw IOException, so the constructor below declares it.
     */
    private final FormServer server = new FormServer();

    public FavoriteListLoadMoreTest() throws java.io.IOException {
    }

    @After
    public void close() {
        server.close();
    }

    @Test
    public void loadingMoreAfterAFullPageAsksForPageTwo() throws Exception {
        // Page 1 holds exactly limit 2 users, which counts as full; page 2 holds one.
        server.answer("sns/like_list",
                "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":2,\"user_list\":["
                        + "{\"user_id\":11,\"nickname\":\"Ann\"},{\"user_id\":12,\"nickname\":\"Bo\"}]}}",
                "{\"code\":0,\"result\":1,\"data\":{\"page\":2,\"limit\":2,\"user_list\":["
                        + "{\"user_id\":13,\"nickname\":\"Cy\"}]}}")
                .install();
        // Taken before the page loads and read again later, so the test relies on this list
        // growing as requests arrive.
        List<String> forms = server.forms.get("sns/like_list");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FavoriteListFragment page = new FavoriteListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        assertTrue(FormServer.await(() -> list.getChildCount() == 2));

        SmartRefreshLayout refresh = page.requireView().findViewById(R.id.layout);
        // Starts load-more with no delay, a 1 ms animation and a drag rate of 1, with
        // animationOnly false so the load-more listener actually runs.
        assertTrue(refresh.autoLoadMore(0, 1, 1f, false));
        FormServer.await(() -> forms.size() == 2);

        // The form is passed as the failure message, so a failed check shows what was actually
        // sent.
        assertTrue(forms.get(1), forms.get(1).contains("page=2"));
        assertTrue(FormServer.await(() -> page.getViewModel().users.getValue().size() == 3));
        // The third user, id 13, comes from page 2 and is appended after the two from page 1.
        assertEquals(13L, page.getViewModel().users.getValue().get(2).getUserId());
    }
}
