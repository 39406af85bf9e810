/*
 * Opens the callFeedback route on a router host with the arguments a finished call passes, picks
 * the second of two reasons, presses submit and checks the success toast and the single form the
 * FormServer recorded. The route's sheet is found by scanning the activity's fragments after the
 * main looper has run the push. The submit answer arrives off the main thread, so the toast is
 * polled before the form is inspected.
 */
package app.call.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.fragmentstack.RouterHostActivity;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** After a call: on the callFeedback sheet the router opens, picking a reason and pressing submit posts chat/feedback/submit for that call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CallFeedbackSubmitTest {

    @Test
    public void theChosenReasonIsPostedForTheCall() throws Exception {
        // Try-with-resources closes the server even when an assertion fails, so its canned answers
        // do not outlive this test.
        try (FormServer server = new FormServer()) {
            server.answer("chat/feedback/submit", "{\"code\":0,\"result\":1,\"data\":{}}").install();
            // The recorded list is taken before any request and read again after submit, so it
            // fills in as posts arrive.
            List<String> forms = server.forms.get("chat/feedback/submit");

            RouterHostActivity activity = RouterHostActivity.start();
            // chat_id 41 and message_id 42 are distinct values, so the form checks at the end can
            // tell each of them apart.
            Map<String, Object> args = new HashMap<>();
            args.put("chat_id", 41L);
            args.put("message_id", 42L);
            args.put("duration", 75);
            args.put("reasons", new ArrayList<>(Arrays.asList("Bad sound", "Rude")));
            activity.getRouter().pushRoute("callFeedback", args, null, null);
            // Idling the main looper runs the route's fragment transaction, so the sheet is in the
            // fragment manager before the scan.
            shadowOf(Looper.getMainLooper()).idle();
            // If no CallFeedbackModal is found this stays null, and requireView below fails the
            // test with an exception.
            CallFeedbackModal modal = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CallFeedbackModal) modal = (CallFeedbackModal) f;
            }

            ViewGroup reasons = modal.requireView().findViewById(R.id.feedback_grid_view);
            // The grid holds one child per entry in the reasons argument: two here.
            assertEquals(2, reasons.getChildCount());
            // Index 1 is the second reason, "Rude", which is why the form must carry tags=Rude.
            reasons.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View submit = modal.requireView().findViewById(R.id.submit_button);
            String success = activity.getString(R.string.call_feedback_success);
            submit.performClick();
            // the answer comes on the HTTP client's thread: waited for as long as FormServer allows a busy machine
            FormServer.await(() -> success.equals(ShadowToast.getTextOfLatestToast()));

            // FormServer.await's result is ignored above, so this assertion is what makes a
            // missing toast fail the test.
            assertEquals(success, ShadowToast.getTextOfLatestToast());
            assertEquals(1, forms.size());
            // The form is URL-encoded, so it is decoded before its key=value pairs are matched as
            // plain text.
            String form = URLDecoder.decode(forms.get(0), StandardCharsets.UTF_8);
            assertTrue(form.contains("sid=sid-7"));
            assertTrue(form.contains("chat_id=41"));
            assertTrue(form.contains("message_id=42"));
            assertTrue(form.contains("tags=Rude"));
        }
    }
}
