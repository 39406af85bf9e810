/*
 * Checks that the voice-call users list requests page 1 of the texas index with the stored
 * latitude and longitude. It also checks that the list shows one row per recommended user and
 * hides the empty view. The other voice-call tests reuse openList. It sets the static position and
 * adds the fragment to a fresh activity, so a caller's server must already be installed and
 * answering.
 */
package app.voicecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.PlaygroundUtils;
import testsupport.FormServer;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;

/**
 * G6: the voice-call users list asks sns/texas/index for page 1 at the stored position and shows a
 * row per user of its recommend list, with the empty view hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VoiceCallUsersTest {

    /**
     * Fake form server, installed before each test and closed after it, so the list's request is
     * answered by the reply set in the test.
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

    /** The voice-call users list, as its tab adds it, at the stored position 30.5, 114.3. */
    public static UsersVoiceCallFragment openList() {
        // Static position read by the list's request. The tests assert these exact strings in the
        // posted form.
        PlaygroundUtils.latitude = "30.5";
        PlaygroundUtils.longitude = "114.3";

        // A plain FragmentActivity is enough here, because no routing is needed to show the list.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UsersVoiceCallFragment page = new UsersVoiceCallFragment();
        // commitNow adds the fragment synchronously, so its view exists and its first load has
        // started when openList returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page, "voiceCall").commitNow();
        return page;
    }

    @Test
    public void theScreenShowsTheUsersOfTheTexasIndex() throws Exception {
        // Two recommended users, one of them with age 0. Both must still get a row, and user_list
        // stays empty.
        server.answer("sns/texas/index", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                + "\"user_list\":[],\"recommend_user_list\":[{\"user_id\":31,\"nickname\":\"Mo\",\"age\":24},"
                + "{\"user_id\":32,\"nickname\":\"Ni\",\"age\":0}]}}");
        UsersVoiceCallFragment page = openList();

        // The list fills asynchronously, so the wait on the main looper comes before the count and
        // form checks.
        FormServer.awaitMain(() -> page.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        assertEquals("1", server.form("sns/texas/index").get("page"));
        assertEquals("30.5", server.form("sns/texas/index").get("latitude"));
        assertEquals("114.3", server.form("sns/texas/index").get("longitude"));
        // With two rows in the list, the empty view must be gone rather than merely invisible.
        assertEquals(View.GONE, page.getView().findViewById(R.id.empty_view).getVisibility());
    }
}
