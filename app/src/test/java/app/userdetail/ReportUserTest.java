package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Report a user (J8): the first reason is preselected; saving sends tools/report with the reason and text, then closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ReportUserTest extends HostedPageTestBase {

    @Test
    public void theReportCarriesTheReasonAndTextAndClosesThePage() throws Exception {
        server.answer("tools/report", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        FragmentActivity activity = themedActivity();
        ReportUserFragment page = new ReportUserFragment();
        Bundle args = new Bundle();
        args.putString("nickname", "Gus");
        args.putLong("userId", 88L);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("Gus", ((TextView) page.requireView().findViewById(R.id.tv_to)).getText().toString());
        String firstReason = activity.getResources().getStringArray(R.array.report_reasons)[0];
        ((EditText) page.requireView().findViewById(R.id.et_sug_desc)).setText(" spam\nlinks ");
        page.requireView().findViewById(R.id.tv_save).performClick();
        FormServer.awaitMain(() -> !results.isEmpty());

        Map<String, String> form = server.form("tools/report");
        assertEquals("88", form.get("user_id"));
        assertEquals(firstReason, form.get("reason"));
        assertEquals("spamlinks", form.get("note"));
        assertEquals("report", form.get("type"));
        assertNull(results.get(0)[0]);
        assertEquals(ReportUserFragment.class, results.get(0)[1]);
    }
}
