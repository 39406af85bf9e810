/*
 * Shows the common alert dialog directly in a plain fragment activity with an alert info
 * parcelable. It then checks the rendered text, button and image, and checks that a button click
 * reports true through the modal router. A RecordingHost, installed as the router's static
 * instance, records that answer.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.navigation.ModalRouter;
import app.navigation.RecordingHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.alert.CommonAlertInfo;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Route `commonAlert`: the alert shows its image, HTML text and button; the button answers true (jump). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CommonAlertTest {
    @After
    public void clearRouter() {
        // The router instance is static, so it is cleared after each test to keep the recording
        // host from leaking into other tests.
        ModalRouter.instance = null;
    }

    @Test
    public void theAlertShowsItsInfoAndItsButtonAnswersTrue() {
        RecordingHost router = new RecordingHost();
        ModalRouter.instance = router.host;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonAlertDialog dialog = new CommonAlertDialog();
        Bundle args = new Bundle();
        args.putParcelable("alertInfo", new CommonAlertInfo("", "Your avatar <b>passed</b>", "See it", "/profile",
                R.drawable.bg_avatar_audit));
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "commonAlert");
        // Drains the main looper so the dialog's view exists before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        // The b tags are rendered as HTML, so only the plain text remains.
        assertEquals("Your avatar passed", ((TextView) root.findViewById(R.id.desc_text)).getText().toString());
        Button button = root.findViewById(R.id.bottom_btn);
        assertEquals("See it", button.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.body_img).getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Looks up the recorded setProperty call that carries TRUE; its third argument is the
        // dialog's class.
        Object[] answer = router.find("setProperty", Boolean.TRUE);
        assertNotNull(answer);
        assertEquals(CommonAlertDialog.class, answer[2]);
    }
}
