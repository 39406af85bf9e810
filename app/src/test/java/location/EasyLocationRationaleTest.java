/*
 * Simulates a user who already refused location by making the package manager report that a
 * rationale should be shown for both location permissions. The test then calls
 * EasyLocation.getLocation with an empty reason. The system permission prompt is started by hand,
 * and after a short idle the screen must be finishing and the callback must have run exactly once,
 * with no location.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import androidx.fragment.app.FragmentActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;
import testsupport.SystemPermissionPrompt;

/**
 * EasyLocation with the default empty reason after the user refused location once (Android would explain): no reason
 * is asked, the permission screen closes, and the caller gets the saved fix (here none) once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EasyLocationRationaleTest {

    @Test
    public void anEmptyReasonAfterARefusalClosesThePermissionScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A thread-safe list collects every answer, so a repeated callback would show up in the
        // count below.
        List<Object> answers = new CopyOnWriteArrayList<>();

        EasyLocation.getLocation(activity, "", null, location -> {
            answers.add(String.valueOf(location));
            return Unit.INSTANCE;
        });
        Activity permissionScreen = SystemPermissionPrompt.startNext();
        assertNotNull(permissionScreen);
        FormServer.idleFor(200);

        assertTrue("the permission screen stays open over the app", permissionScreen.isFinishing());
        assertEquals(1, answers.size());
        // String.valueOf of a null location gives the text null, which is how the missing fix is
        // recorded.
        assertEquals("null", answers.get(0));
    }
}
