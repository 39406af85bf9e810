/*
 * Shows the teenager password modal in a themed activity and types three entries through enter():
 * a password, a wrong repeat and the right repeat. The title after the first two entries is
 * checked, and after the third the stored password must be the first entry.
 */
package app.teenager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;

/** The teenager password modal: after a mistyped repeat ("两次输入的密码不一致") the right repeat still turns the mode on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TeenagerPwdSetModalTest extends HostedPageTestBase {

    @Test
    public void theRightRepeatAfterAMismatchTurnsTheModeOn() {
        FragmentActivity activity = themedActivity();
        TeenagerPwdSetModal modal = new TeenagerPwdSetModal();
        modal.show(activity.getSupportFragmentManager(), "teenagerPwdSetDialog");
        ShadowLooper.idleMainLooper();
        View root = modal.requireView();
        TextView title = root.findViewById(R.id.password_set_title_tv);

        enter(root, "4321");
        // After the first entry the title asks for the repeat.
        assertEquals(activity.getString(R.string.confirm_password_tips), title.getText().toString());
        enter(root, "9999");
        // A repeat that differs puts the mismatch text in the title.
        assertEquals(activity.getString(R.string.confirm_error_tips), title.getText().toString());
        enter(root, "4321");

        // The third entry matches the first, so 4321 is stored.
        assertEquals("4321", LoginStore.getLoginStore().getString("teenager_mode_pwd", null));
    }

    /**
     * Sets the text, taps confirm and idles the main looper, so the modal's update has run before
     * the caller asserts.
     */
    private static void enter(View root, String pwd) {
        ((EditText) root.findViewById(R.id.pwd_et)).setText(pwd);
        root.findViewById(R.id.confirm_bt).performClick();
        ShadowLooper.idleMainLooper();
    }
}
