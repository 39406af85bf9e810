/*
 * Checks the users page in three ways. Its pager must hold two tabs. Its first tab must post the
 * recommend request with the stored position and fill its list from the reply. Its voice-match
 * button must lead the host to the voice match page. A fake form server is created before each
 * test and closed after it. Before the page is added to a router host, the test sets the session
 * id and the position as static state.
 */
package app.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.PlaygroundUtils;
import app.recommend.UsersRecommendFragment;
import testsupport.FormServer;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import lorsafen.LorsaFenPage;
import testsupport.RouterHost;

/**
 * G8: the users page holds the recommend and voice-call tabs in its pager; the first tab loads
 * the texas recommend list, and the voice-match button opens the voice match page (route lorsaFen).
 */
@RunWith(RobolectricTestRunner.class)
public class UsersPageTabsTest {

    /**
     * Fake form server, created fresh for each test. It answers each path with the canned reply
     * set for it, and it keeps the forms posted so they can be read back with form(path).
     */
    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        server.close();
    }

    @Test
    public void theTabsShowAndTheVoiceMatchButtonOpensTheMatch() throws Exception {
        // The session id is stored before the page is added, because the first tab's request
        // starts while the page is being added.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        server.answer("sns/texas/recommend", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,"
                + "\"user_list\":[{\"user_id\":51,\"nickname\":\"Gu\"}]}}");
        // The position is static state shared across the app. The request must carry it, as the
        // latitude assertion below checks.
        PlaygroundUtils.latitude = "39.9";
        PlaygroundUtils.longitude = "116.4";

        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        UsersPage page = new UsersPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "users").commitNow();

        TabLayout tabs = page.requireView().findViewById(R.id.tab_mediator);
        assertEquals(2, tabs.getTabCount());
        assertEquals(host.getString(R.string.users_tab_recommend), tabs.getTabAt(0).getText().toString());
        assertEquals(host.getString(R.string.users_tab_voice_call), tabs.getTabAt(1).getText().toString());
        // Waits on the main looper for three things: the recommend form has been posted, no
        // recommend fragment has been put on the host itself, and the page's own child recommend
        // fragment has a view whose adapter holds exactly the one user in the reply.
        FormServer.awaitMain(() -> server.form("sns/texas/recommend") != null
                && host.find(UsersRecommendFragment.class) == null
                && findChild(page) != null && findChild(page).recyclerView.getAdapter().getItemCount() == 1);
        // The posted latitude is the static string set above, with no formatting or rounding.
        assertEquals("39.9", server.form("sns/texas/recommend").get("latitude"));

        // Clicking button_4 must lead the host to show a LorsaFenPage. The wait below polls until
        // that page appears.
        page.requireView().findViewById(R.id.button_4).performClick();
        FormServer.awaitMain(() -> host.find(LorsaFenPage.class) != null);
    }

    /**
     * Returns the first child fragment of the page that is a UsersRecommendFragment and has a
     * created view, or null if there is none. A child without a view has no recycler view to read
     * yet.
     */
    private static UsersRecommendFragment findChild(UsersPage page) {
        for (androidx.fragment.app.Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof UsersRecommendFragment && child.getView() != null) {
                return (UsersRecommendFragment) child;
            }
        }
        return null;
    }
}
