package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationChannelCompat;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragmentstack.RouterHostActivity;
import app.notice4.NotificationChannels;

/**
 * E11: while a call runs, an ongoing "call" notification (tag call, id 101) sits on the call channel and a tap
 * returns to MainActivity's call; when the call ends it is taken down.
 */
@RunWith(RobolectricTestRunner.class)
public class CallOngoingNotificationTest {

    @Test
    public void theCallNotificationShowsWhileTheCallRunsAndGoesAfter() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        RouterHostActivity host = RouterHostActivity.start();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        CallNotificationUpdater update = new CallNotificationUpdater(host);

        update.invoke(app, true);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shadowOf(manager).getNotification("call", 101);
        assertEquals("正在进行的通话", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String channel = ((NotificationChannelCompat) NotificationChannels.callChannel.getValue()).getId();
        assertEquals(channel, notification.getChannelId());
        assertTrue(manager.getNotificationChannel(channel) != null);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("cn.jalvatra.android.MainActivity", tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("call_intent", false));

        // a second update replaces it rather than adding one
        update.invoke(app, true);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        update.invoke(app, false);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
