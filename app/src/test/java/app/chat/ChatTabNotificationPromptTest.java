/*
 * Starts the home frame with the notification permission denied and notifications disabled, then
 * shows the chat tab and expects an OpenNoticeDialog. Clicking its open button must start the
 * app-notification settings screen for this package and close the dialog. The test then switches
 * to the Me tab and back, and it expects no dialog the second time. Every wait runs on MainClock,
 * so delayed main-thread work gets to run between the clicks.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.launcher.HomeFrameHost;
import app.launcher.HomePage;
import app.me.MePage;
import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.CusBottomBar;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;
import testsupport.RouterHost;

/**
 * C7 from the chat tab: with notifications off, showing the chat tab in the home frame offers the openNotice prompt;
 * its "open" makes ConfirmResultHandler open the system's notification settings for this app. Shown again within
 * 24 h, the chat tab offers no prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatTabNotificationPromptTest extends ImServerTestBase {

    @Test
    public void theChatTabOffersTheNotificationSettingsOnceADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The runtime permission and the NotificationManager switch are both turned off, so the
        // app sees notifications as unavailable.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The home frame opens on the "me" tab, so the click below is the first time the chat tab
        // is shown.
        RouterHost host = HomeFrameHost.start(im, boot, "me");
        HomePage home = host.find(HomePage.class);
        // Tabs are addressed by child index in the bottom bar's item container: index 2 is the
        // chat tab and 3 is the Me tab, as the later waits on ChatPage and MePage confirm.
        ViewGroup tabs = ((CusBottomBar) home.requireView().findViewById(R.id.bottomBar)).itemContainer;

        tabs.getChildAt(2).performClick();
        // The dialog counts only once its view exists, so the button lookup below finds an
        // inflated view.
        assertTrue(MainClock.await(() -> host.find(OpenNoticeDialog.class) != null
                && host.find(OpenNoticeDialog.class).getView() != null));
        host.find(OpenNoticeDialog.class).requireView().findViewById(R.id.btn_open_notice).performClick();
        Intent[] started = new Intent[1];
        // The one-element array carries the started Intent out of the lambda.
        // getNextStartedActivity hands out each recorded start only once.
        assertTrue(MainClock.await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started[0].getAction());
        assertEquals(app.getPackageName(), started[0].getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(MainClock.await(() -> host.find(OpenNoticeDialog.class) == null));

        // Shown again within the 24 hours: no prompt.
        tabs.getChildAt(3).performClick();
        // Each tab switch waits for its page to show before the next click, so the second chat-tab
        // showing is a real one.
        assertTrue(MainClock.await(() -> HomeFrameHost.shown(home, MePage.class) != null));
        tabs.getChildAt(2).performClick();
        assertTrue(MainClock.await(() -> HomeFrameHost.shown(home, ChatPage.class) != null));
        // An assertFalse on an await means the wait must run out without the dialog appearing, so
        // this step always takes the full wait time.
        assertFalse(MainClock.await(() -> host.find(OpenNoticeDialog.class) != null));
    }
}
