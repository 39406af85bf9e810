/*
 * Checks the notification settings guide opened by the "notificationOpts" route. The test sets a
 * phone brand through Build.BRAND and opens the route in a RouterHost. It checks the auto-start
 * row is visible and the battery button is enabled. It taps both buttons and checks the activity
 * each starts. Last, it marks the app as exempt and reruns onResume, and the battery button must
 * then be disabled and show its done text.
 */
package app.notice4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * M2: route "notificationOpts" opens the notification settings guide; on a Huawei phone it shows the auto-start row
 * (opening Huawei's start-up manager), the battery button asks for the exemption, and once exempt it says so.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationOptsTest {

    @Test
    public void theGuideOpensTheBatteryAndAutoStartSettings() throws Exception {
        // Build.BRAND is a static final field, so it is set through reflection before the route is
        // opened and the page reads it.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HUAWEI");
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("notificationOpts", null, null, null);
        // This wait is not asserted; the assertNotNull below fails if the page never appears.
        FormServer.await(() -> host.find(NotificationConfigPage.class) != null
                && host.find(NotificationConfigPage.class).isResumed());
        NotificationConfigPage page = host.find(NotificationConfigPage.class);
        assertNotNull(page);
        View root = page.requireView();
        // The auto-start row shows only for the brand set above.
        assertEquals(View.VISIBLE, root.findViewById(R.id.fix_bg_line).getVisibility());
        Button battery = root.findViewById(R.id.battery_opt_btn);
        assertTrue(battery.isEnabled());
        assertEquals(host.getString(R.string.app_global_set_now), battery.getText().toString());

        // ShadowApplication records each activity the app starts, so the tests below can read the
        // intents without launching anything.
        ShadowApplication app = shadowOf(host.getApplication());
        battery.performClick();
        FormServer.await(() -> app.peekNextStartedActivity() != null);
        Intent ask = app.getNextStartedActivity();
        // Tapping the battery button starts the request to ignore battery optimisations, with
        // package:<this app's package> as its data.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        assertEquals("package:" + host.getPackageName(), ask.getDataString());

        root.findViewById(R.id.auto_start_btn).performClick();
        FormServer.await(() -> app.peekNextStartedActivity() != null);
        Intent autoStart = app.getNextStartedActivity();
        // The auto-start button starts an activity in the system-manager package this brand
        // provides.
        assertEquals("com.huawei.systemmanager", autoStart.getComponent().getPackageName());

        PowerManager power = (PowerManager) host.getSystemService(Context.POWER_SERVICE);
        // The shadow PowerManager now reports the app as exempt, as if the user had accepted the
        // request.
        shadowOf(power).setIgnoringBatteryOptimizations(host.getPackageName(), true);
        // The page reads the exemption in onResume, so calling it directly refreshes the button
        // without leaving the page.
        page.onResume();
        assertFalse(battery.isEnabled());
        // Once exempt, the button is disabled and shows the "have set" text instead of "set now".
        assertEquals(host.getString(R.string.app_global_have_set), battery.getText().toString());
    }
}
