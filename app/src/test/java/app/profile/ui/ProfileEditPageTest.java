/*
 * Opens ProfileEditPage directly in a bare FragmentActivity, with no router, and checks that its
 * first load fills the basics. The server answers profile/titan/info with a nickname, an age and a
 * numeric height. The test waits for the nickname, then reads back the form the page sent along
 * with the age and height texts.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;

import android.widget.TextView;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/** My profile page (I1): opening it loads profile/titan/info with the session and shows my basics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileEditPageTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @Test
    public void openingThePageLoadsMyProfileAndShowsIt() throws Exception {
        server.answer("profile/titan/info",
                "{\"code\":0,\"data\":{\"audit_status_info\":{},\"user_info\":{\"nickname\":\"Lan\",\"age\":25,\"height\":170}}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before commitNow, which adds the page and inflates its views
        // synchronously.
        activity.setTheme(R.style.AppTheme);
        ProfileEditPage page = new ProfileEditPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TextView nickname = page.requireView().findViewById(R.id.nickname_text_view);
        FormServer.awaitMain(() -> "Lan".contentEquals(nickname.getText()));

        // The session id in the request form shows that the load was sent with the stored session.
        assertEquals("sid-7", server.form("profile/titan/info").get("sid"));
        assertEquals("25\u5c81", ((TextView) page.requireView().findViewById(R.id.ageTextView)).getText().toString());
        // Height arrives as the JSON number 170 and is shown as plain "170", with no unit
        // appended.
        assertEquals("170", ((TextView) page.requireView().findViewById(R.id.heightText)).getText().toString());
    }
}
