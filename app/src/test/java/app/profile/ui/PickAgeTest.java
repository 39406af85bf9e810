/*
 * Loads a profile with age 31 and waits until the age row shows it. It then taps the row and
 * checks that the VerticalSpinnerDialog's NumberPicker starts on the same displayed text, so the
 * sheet opens at the loaded age rather than at a default.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;

import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog.VerticalSpinnerDialog;
import testsupport.FormServer;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Basics pickers (I5): on the profile page the age row (AgePickerTask) opens the singlePicker sheet at the age the
 * page shows, not at the default age.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PickAgeTest {
    /**
     * Each test gets its own server, installed in startServer and closed in stopServer.
     */
    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void theAgeSheetOpensAtMyAge() throws Exception {
        server.answer("profile/titan/info", "{\"code\":0,\"result\":1,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"nickname\":\"Lan\",\"age\":31}}}");
        RouterHost host = ThemedRouterHost.start();
        host.router().pushRoute("profile", null, null, null);
        // Waiting on the view model's userInfo, not only on the page, ensures the info response is
        // applied before the age view is read.
        FormServer.awaitMain(() -> host.find(ProfileEditPage.class) != null
                && host.find(ProfileEditPage.class).getEditViewModel().userInfo.getValue() != null);
        ProfileEditPage page = host.find(ProfileEditPage.class);
        TextView age = page.requireView().findViewById(R.id.ageTextView);
        // The picker below is expected to display this same formatted text, so the row and the
        // sheet must format the age alike.
        FormServer.awaitMain(() -> "31\u5c81".contentEquals(age.getText()));

        page.requireView().findViewById(R.id.profile_edit_page_linear_layout).performClick();
        FormServer.awaitMain(() -> host.find(VerticalSpinnerDialog.class) != null
                && host.find(VerticalSpinnerDialog.class).getView() != null);
        NumberPicker spinner = host.find(VerticalSpinnerDialog.class).requireView().findViewById(R.id.spinner);
        assertEquals("31\u5c81", spinner.getDisplayedValues()[spinner.getValue()]);
    }
}
