/*
 * Drives a weight change on the profile page end to end against a local form server. The server
 * first answers profile/titan/info with a 50kg user. The page is pushed as the "profile" route,
 * and its weight row opens a spinner sheet whose selected entry must match the loaded weight.
 * Picking 55kg and saving the sheet updates the page's weight text. The page's save button then
 * posts a profile/update form carrying the new weight alongside the untouched height and the
 * session id.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * Basics pickers (I5): on the profile page the weight row opens the singlePicker sheet at my weight; the value saved
 * there shows on the page, and the page's save button posts it to profile/update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PickWeightTest {
    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        // install() runs before each test so the route calls below reach this server, and
        // stopServer closes it, so every test gets a fresh one.
        server = new FormServer().install();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void theWeightPickedInTheSheetIsShownAndSaved() throws Exception {
        server.answer("profile/titan/info", "{\"code\":0,\"result\":1,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"nickname\":\"Lan\",\"age\":25,\"height\":\"170cm\",\"weight\":\"50kg\"}}}");
        server.answer("profile/update", "{\"code\":0,\"result\":1,\"data\":{}}");
        RouterHost host = ThemedRouterHost.start();
        host.router().pushRoute("profile", null, null, null);
        // Waits for both the page and its loaded user info, because the weight text is only filled
        // once profile/titan/info has returned.
        FormServer.awaitMain(() -> host.find(ProfileEditPage.class) != null
                && host.find(ProfileEditPage.class).getEditViewModel().userInfo.getValue() != null);
        ProfileEditPage page = host.find(ProfileEditPage.class);
        TextView weight = page.requireView().findViewById(R.id.weightText);
        FormServer.awaitMain(() -> "50kg".contentEquals(weight.getText()));

        page.requireView().findViewById(R.id.profile_edit_page_linear_layout_14).performClick();
        FormServer.awaitMain(() -> host.find(VerticalSpinnerDialog.class) != null
                && host.find(VerticalSpinnerDialog.class).getView() != null);
        VerticalSpinnerDialog sheet = host.find(VerticalSpinnerDialog.class);
        NumberPicker spinner = sheet.requireView().findViewById(R.id.spinner);
        String[] weights = spinner.getDisplayedValues();
        // The spinner's value is an index into its displayed strings, so this checks that the
        // sheet opened positioned at the loaded 50kg.
        assertEquals("50kg", weights[spinner.getValue()]);

        // indexOf gives -1 when 55kg is not among the offered values; the assertion below stops
        // the test there instead of passing -1 to setValue.
        int pick = java.util.Arrays.asList(weights).indexOf("55kg");
        assertTrue(pick >= 0);
        spinner.setValue(pick);
        sheet.requireView().findViewById(R.id.save).performClick();
        FormServer.awaitMain(() -> "55kg".contentEquals(weight.getText()));

        page.requireView().findViewById(R.id.profile_edit_page_material_button).performClick();
        FormServer.awaitMain(() -> server.form("profile/update") != null);
        assertEquals("55kg", server.form("profile/update").get("weight"));
        // Height is checked as well, showing that the save sends the whole form and not only the
        // changed field.
        assertEquals("170cm", server.form("profile/update").get("height"));
        assertEquals("sid-7", server.form("profile/update").get("sid"));
    }
}
