/*
 * Tests CheckInDialog on its own: a FragmentActivity shows it with two day items in its "items"
 * argument, while ModalRouter.instance points at a RecordingHost that logs router calls. After the
 * main looper idles, the test reads day 1's reward, the tip line and the streak text. It then taps
 * the button and waits for the recorded setProperty call. Last, it checks that the posted form was
 * exactly the session id and that the call named CheckInDialog. clearRouter resets the static
 * router after each test.
 */
package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import app.navigation.ModalRouter;
import app.navigation.RecordingHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.playground.CheckInDayInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;

/** Route `checkIn`: the dialog shows the week's days; its button checks in (playground/clock_in/check) and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CheckInTest {
    /**
     * ModalRouter.instance is static, so it is cleared after each test; otherwise later tests in
     * the same process would see this recording host.
     */
    @After
    public void clearRouter() {
        ModalRouter.instance = null;
    }

    @Test
    public void theButtonChecksInWithTheSessionAndClosesTheDialog() throws Exception {
        FormServer server = new FormServer().answer("playground/clock_in/check", "{\"code\":0,\"result\":1,\"data\":{}}").install();
        RecordingHost router = new RecordingHost();
        // Set before the dialog is shown, so that the dialog's close is recorded on this host.
        ModalRouter.instance = router.host;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckInDialog dialog = new CheckInDialog();
        // Day 2 has a null reward, so only day 1's reward text is checked.
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("items", new ArrayList<>(Arrays.asList(
                new CheckInDayInfo(1, "10 coins", 10, null, "Come back tomorrow", false, true, false),
                new CheckInDayInfo(2, null, 20, null, null, false, false, true))))));
        dialog.show(activity.getSupportFragmentManager(), "checkIn");
        // Running the queued main-looper work lets the show transaction create the view before
        // requireView is called.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.requireView();
        assertEquals("10 coins", ((TextView) root.findViewById(R.id.sign_item_1).findViewById(R.id.tv_reward)).getText().toString());
        assertEquals("Come back tomorrow", ((TextView) root.findViewById(R.id.tv_inCheck_name)).getText().toString());
        // day 1 is signed: one day in a row, not the row's position 0
        assertEquals("已连续签到1天", ((TextView) root.findViewById(R.id.tv_inCheck_container)).getText().toString());

        root.findViewById(R.id.bt_in_check_button).performClick();
        // the check-in's answer comes on the HTTP client's thread: waited for as long as FormServer allows a busy machine
        assertTrue(FormServer.await(() -> router.find("setProperty", null) != null));

        // forms keeps the raw bodies per path; the first body is exactly "sid=sid-7", so the
        // check-in sends no other field.
        assertEquals("sid=sid-7", server.forms.get("playground/clock_in/check").get(0));
        server.close();
        // find returns the recorded call's arguments; the third one is the class that the property
        // was set on.
        Object[] closed = router.find("setProperty", null);
        assertNotNull(closed);
        assertTrue(closed[2] == CheckInDialog.class);
    }
}
