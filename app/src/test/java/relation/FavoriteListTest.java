/*
 * Tests that the favorites tab requests page 1 from sns/like_list with the session id, shows one
 * row per user returned, and titles itself with the i_like_title string. The fragment is added to
 * a plain themed activity, and the checks run once both rows are bound.
 */
package relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Relationship page, favorites tab (K1): the tab asks sns/like_list for page 1 and shows a row per user I like. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FavoriteListTest {

    /**
     * The FormServer constructor can throw IOException, so the constructor below declares it.
     */
    private final FormServer server = new FormServer();

    public FavoriteListTest() throws java.io.IOException {
    }

    @After
    public void close() {
        server.close();
    }

    @Test
    public void theTabListsTheUsersILike() throws Exception {
        // One answer with two users, so the tab should show exactly two rows.
        server.answer("sns/like_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":11,\"nickname\":\"Ann\"},{\"user_id\":12,\"nickname\":\"Bo\"}],\"page\":1,\"limit\":20}}")
                .install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FavoriteListFragment page = new FavoriteListFragment();
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        // Waits until both users are bound as list children.
        assertTrue(FormServer.await(() -> list.getChildCount() == 2));

        String form = server.lastForm("sns/like_list");
        // The form is the failure message, so a failed check shows the fields that were actually
        // sent.
        assertTrue(form, form.contains("sid=sid-7") && form.contains("page=1"));
        // The second row shows the second user, so the list keeps the server's order.
        assertEquals("Bo", ((TextView) list.getChildAt(1).findViewById(R.id.nicknameTextView)).getText().toString());
        // The tab's title is read from the i_like_title string resource.
        assertEquals(activity.getString(R.string.i_like_title),
                ((TextView) page.requireView().findViewById(R.id.title_2)).getText().toString());
    }
}
