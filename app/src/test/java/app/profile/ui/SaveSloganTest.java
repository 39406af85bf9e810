/*
 * Checks the slogan save path by invoking SloganEditedCallback directly with the new text. The
 * page is hosted in a bare FragmentActivity and first loads its user info with the slogan "old".
 * The callback must post profile/set_slogan with the text and session id. It must also write the
 * text into the view model's user info and raise the success toast.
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

import android.widget.LinearLayout;

import org.robolectric.shadows.ShadowToast;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/** Signature (I4): the text the slogan editor hands back is saved (profile/set_slogan), kept on the page and confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SaveSloganTest {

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
    public void anEditedSloganIsSavedAndKept() throws Exception {
        server.answer("profile/titan/info", "{\"code\":0,\"data\":{\"audit_status_info\":{},\"user_info\":{\"nickname\":\"Lan\",\"slogan\":\"old\"}}}");
        server.answer("profile/set_slogan", "{\"code\":0,\"data\":{}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ProfileEditPage page = new ProfileEditPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The callback is invoked only after the profile has loaded, so the later slogan check
        // reads the callback's change rather than the loaded "old" value.
        FormServer.awaitMain(() -> page.getEditViewModel().userInfo.getValue() != null);

        // The LinearLayout is a throwaway view built on this activity; none of the checks below
        // look at it.
        new SloganEditedCallback(page, new LinearLayout(activity)).invoke("hello there");
        // The toast marks the end of the save, so the form and view-model checks below run after
        // it.
        FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);

        assertEquals("hello there", server.form("profile/set_slogan").get("slogan"));
        assertEquals("sid-7", server.form("profile/set_slogan").get("sid"));
        assertEquals("hello there", page.getEditViewModel().userInfo.getValue().getSlogan());
        // The check compares against the string resource rather than a literal, so it does not
        // depend on the resource's wording.
        assertEquals(activity.getString(R.string.modify_slogan_success), ShadowToast.getTextOfLatestToast());
    }
}
