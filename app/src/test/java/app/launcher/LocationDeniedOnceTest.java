/*
 * Covers a first denial, where Android would still show its rationale. Before answering the system
 * prompt, every permission it asked for is marked to show a rationale. The denial then brings up a
 * ConfirmDialog offering to ask again, while the request dialog stays added. Agreeing starts a
 * second prompt for both location permissions. Granting that one closes the request dialog and
 * leaves the page below it.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * The permission requests' denial rule, through A10's "locationRequest": a first denial (Android would still explain)
 * asks whether to grant again; agreeing asks Android once more, and a grant then closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDeniedOnceTest {

    @Test
    public void aDenialAsksAgainAndTheSecondGrantCloses() throws Exception {
        RouterHost host = LocationRequestTest.openLocationRequest();
        LocationRequestDialog dialog = host.find(LocationRequestDialog.class);
        SystemPermissionPrompt prompt = LocationRequestTest.grantPastReason(host);
        // This rationale flag is what turns the denial into a first denial;
        // LocationDeniedForGoodTest leaves it unset and gets the settings offer instead.
        for (String permission : prompt.asked) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, true);
        }

        prompt.answer(false);
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                && host.find(ConfirmDialog.class).getView() != null));
        ConfirmDialog again = host.find(ConfirmDialog.class);
        assertEquals("未获得定位权限，是否重新授权？",
                ((TextView) again.requireView().findViewById(R.id.contentText)).getText().toString());
        // The request dialog stays added under the confirm dialog, so the second grant can still
        // close it.
        assertTrue(dialog.isAdded());

        again.requireView().findViewById(R.id.positive).performClick();
        // Lets the click's permission request start, so SystemPermissionPrompt.next() can find the
        // second prompt.
        FormServer.idleFor(300);
        SystemPermissionPrompt second = SystemPermissionPrompt.next();
        assertNotNull(second);
        assertTrue(second.asks("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"));
        second.answer(true);
        assertTrue(FormServer.await(() -> host.find(LocationRequestDialog.class) == null));
        // Only the dialog is removed; the page pushed under it by openLocationRequest remains.
        assertNotNull(host.find(common.NotFoundPage.class));
    }
}
