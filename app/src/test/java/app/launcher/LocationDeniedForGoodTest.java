package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.dialog.ConfirmDialog;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.SystemPermissionPrompt;

/**
 * The permission requests' settings step, through A10's "locationRequest": denied for good (Android would not explain
 * or ask again), the app offers its settings page, and "go" opens the app's settings page; back from it with the
 * permissions granted there, the request goes on as granted (the dialog closes).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDeniedForGoodTest {

    @Test
    public void aDenialForGoodOpensTheAppSettings() throws Exception {
        RouterHost host = LocationRequestTest.openLocationRequest();
        SystemPermissionPrompt prompt = LocationRequestTest.grantPastReason(host);
        assertNotNull(prompt);

        prompt.answer(false);
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                && host.find(ConfirmDialog.class).getView() != null));
        ConfirmDialog goSettings = host.find(ConfirmDialog.class);
        assertEquals("无法获取定位权限，请在设置中打开定位权限",
                ((TextView) goSettings.requireView().findViewById(R.id.contentText)).getText().toString());

        goSettings.requireView().findViewById(R.id.positive).performClick();
        FormServer.idleFor(300);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(),
                String.valueOf(started.getData()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(host).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertTrue(FormServer.await(() -> host.find(LocationRequestDialog.class) == null));
    }
}
