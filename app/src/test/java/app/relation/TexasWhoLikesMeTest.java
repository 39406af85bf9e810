package app.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import im.client.ClientManager;
import testsupport.FormServer;

/** Relation tabs in the texas skin (K4), who likes me: it asks sns/texas/like_me_list for page 1 and shows a row per user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TexasWhoLikesMeTest {

    private final FormServer server = new FormServer();

    public TexasWhoLikesMeTest() throws java.io.IOException {
    }

    @After
    public void close() {
        server.close();
    }

    @Test
    public void theTabListsWhoLikesMe() throws Exception {
        server.answer("sns/texas/like_me_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":11,\"nickname\":\"Ann\"},{\"user_id\":12,\"nickname\":\"Bo\"}],\"page\":1,\"limit\":20}}")
                .install();
        // MainActivity's start installs the IM client (the page pings it when a list arrives).
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        WhoLikeMeFragment page = new WhoLikeMeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        assertTrue(FormServer.await(() -> list.getChildCount() == 2));

        String form = server.lastForm("sns/texas/like_me_list");
        assertTrue(form, form.contains("sid=sid-7") && form.contains("page=1"));
        assertEquals("Bo", ((TextView) list.getChildAt(1).findViewById(R.id.header_title)).getText().toString());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.linear).getVisibility());
    }
}
