/*
 * Checks that a nickname handed to NicknameUpdater replaces the name shown on the profile edit
 * page. It also checks that the page's save button posts that name to profile/update, together
 * with the age and height loaded from profile/titan/info.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Nickname (I3): the name the nickname editor hands back shows on my profile and Save sends it with my other basics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EditNicknameTest extends HostedPageTestBase {

    @Test
    public void theEditedNicknameIsShownAndSaved() throws Exception {
        server.answer("profile/titan/info",
                "{\"code\":0,\"data\":{\"audit_status_info\":{},\"user_info\":{\"nickname\":\"Lan\",\"age\":25,\"height\":\"170\"}}}");
        server.answer("profile/update", "{\"code\":0,\"data\":{}}");
        FragmentActivity activity = themedActivity();
        ProfileEditPage page = new ProfileEditPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView nickname = page.requireView().findViewById(R.id.nickname_text_view);
        // The loaded name must show before the update runs, so the later wait on Mei proves the
        // update replaced it.
        FormServer.awaitMain(() -> "Lan".contentEquals(nickname.getText()));

        new NicknameUpdater(page).invoke("Mei");
        FormServer.awaitMain(() -> "Mei".contentEquals(nickname.getText()));
        page.requireView().findViewById(R.id.profile_edit_page_material_button).performClick();
        FormServer.awaitMain(() -> server.form("profile/update") != null);

        assertEquals("sid-7", server.form("profile/update").get("sid"));
        assertEquals("Mei", server.form("profile/update").get("nickname"));
        // Age and height both arrive in the form as strings, even though the info JSON gave age as
        // the number 25.
        assertEquals("25", server.form("profile/update").get("age"));
        assertEquals("170", server.form("profile/update").get("height"));
    }
}
