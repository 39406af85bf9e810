package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;

import app.relationship.LocalServer;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;

import android.widget.LinearLayout;

import org.robolectric.shadows.ShadowToast;

/** Signature (I4): the text the slogan editor hands back is saved (profile/set_slogan), kept on the page and confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SaveSloganTest {

    @Test
    public void anEditedSloganIsSavedAndKept() throws Exception {
        LocalServer.answer("profile/titan/info", "{\"code\":0,\"data\":{\"audit_status_info\":{},\"user_info\":{\"nickname\":\"Lan\",\"slogan\":\"old\"}}}");
        LocalServer.answer("profile/set_slogan", "{\"code\":0,\"data\":{}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ProfileEditPage page = new ProfileEditPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LocalServer.awaitMain(() -> page.getEditViewModel().userInfo.getValue() != null);

        new SloganEditedCallback(page, new LinearLayout(activity)).invoke("hello there");
        LocalServer.awaitMain(() -> ShadowToast.getLatestToast() != null);

        assertEquals("hello there", LocalServer.form("profile/set_slogan").get("slogan"));
        assertEquals("sid-7", LocalServer.form("profile/set_slogan").get("sid"));
        assertEquals("hello there", page.getEditViewModel().userInfo.getValue().getSlogan());
        assertEquals(activity.getString(R.string.modify_slogan_success), ShadowToast.getTextOfLatestToast());
    }
}
