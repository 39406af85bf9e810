/*
 * Checks that a woman's visitors are drawn with the woman's row layout. Her profile, gender 2, is
 * loaded into LoginManager before the page is built, and then the visitors page is added to a
 * plain activity. The test waits for both rows and checks their names and the view type of the
 * first row.
 */
package minetia;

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

import app.login.LoginManager;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;

/** Visitors page (K5) for a woman: each visitor of sns/titan/visitor_list is a woman's row (mine_tia_woman_model). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WomanVisitorRowTest {

    /**
     * Built as a field initializer; because the FormServer constructor can throw IOException, the
     * constructor below must declare it.
     */
    private final FormServer server = new FormServer();

    public WomanVisitorRowTest() throws java.io.IOException {
    }

    @After
    public void close() {
        // Closes the server after each test.
        server.close();
    }

    @Test
    public void aWomanSeesHerVisitorsInWomansRows() throws Exception {
        server.answer("profile/titan/info", "{\"code\":0,\"result\":1,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"user_id\":9,\"nickname\":\"Eve\",\"gender\":2}}}")
                .answer("sns/titan/visitor_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"sn\":\"v1\",\"user_info\":{\"user_id\":21,\"nickname\":\"Cy\"},\"time\":1700000000,\"view_counts\":3},"
                + "{\"sn\":\"v2\",\"user_info\":{\"user_id\":22,\"nickname\":\"Di\"},\"time\":1700000100,\"view_counts\":1}"
                + "],\"page\":1,\"limit\":50}}")
                .install();
        // Loads the login info synchronously, so the gender is known before the page chooses its
        // row layout.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c));
        assertTrue(LoginManager.isFemale());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        MineTiaPage page = new MineTiaPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.left_recycler);
        // Waits until both visitors are bound as children of the list.
        assertTrue(FormServer.await(() -> list.getChildCount() == 2));

        assertEquals("Cy", ((TextView) list.getChildAt(0).findViewById(R.id.header_title)).getText().toString());
        assertEquals("Di", ((TextView) list.getChildAt(1).findViewById(R.id.header_title)).getText().toString());
        // The adapter uses the layout resource id as the view type, so this identifies the woman's
        // row layout.
        assertEquals(R.layout.mine_tia_woman_model, list.getAdapter().getItemViewType(0));
    }
}
