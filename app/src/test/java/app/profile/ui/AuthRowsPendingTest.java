/*
 * Checks that with a name audit status of 0, both auth rows of UserPageFragment show a toast
 * instead of opening realNameAuth. The test answers profile/titan/info, then refreshes a
 * UserViewModel from the activity's ViewModelProvider and waits for authStatus. Only then does it
 * install a recording router and add the page. After each row click it compares the toast and
 * resets it, and at the end it checks that no realNameAuth route was recorded.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.me.UserViewModel;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RecordingModalRouter;

/**
 * I13, my user page's auth rows while the real-name auth waits for its audit (status 0): a tap on the real-name row
 * or the human-auth row only toasts that it is under review; the realNameAuth page does not open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AuthRowsPendingTest {

    private final FormServer server = new FormServer();

    /**
     * The constructor throws IOException because the field initializer creates a FormServer.
     */
    public AuthRowsPendingTest() throws java.io.IOException {
    }

    @After
    public void release() {
        server.close();
    }

    @Test
    public void aPendingAuthRowToastsInsteadOfOpeningTheAuthPage() throws Exception {
        server.answer("profile/titan/info",
                "{\"code\":0,\"data\":{\"audit_status_info\":{\"name\":{\"status\":0}},\"strategy\":{},"
                        + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}").install();
        // uid 42 matches the user_id in the server's answer.
        LoginStore.getLoginStore().putLong("uid", 42L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        UserViewModel model = new ViewModelProvider(activity).get(UserViewModel.class);
        model.refresh();
        // authStatus is filled before the page is added, so the rows already hold the pending
        // status when tapped.
        FormServer.awaitMain(() -> model.authStatus.getValue() != null);
        // The recording router goes in before the page is added, so any route the rows try to open
        // is captured.
        RecordingModalRouter router = RecordingModalRouter.install();
        UserPageFragment page = new UserPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.requireView().findViewById(R.id.row).performClick();
        FormServer.awaitMain(() -> FormServer.toast() != null);
        assertEquals("认证正在审核中，请耐心等待", FormServer.toast());
        // Clearing the toast means the next wait can only be satisfied by the second row's toast.
        ShadowToast.reset();
        page.requireView().findViewById(R.id.row_2).performClick();
        FormServer.awaitMain(() -> FormServer.toast() != null);
        assertEquals("认证正在审核中，请耐心等待", FormServer.toast());
        // The 200 ms idle gives any late navigation time to happen before asserting that none
        // opened.
        FormServer.idleFor(200);
        assertNull(router.opened("realNameAuth"));
    }
}
