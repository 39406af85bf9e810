package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The system's runtime-permission prompt for the app's permission backend (utilcode's PermissionUtils starts its own
 * transparent activity, which Robolectric only records): starts that activity, and has the user allow or deny.
 */
public final class SystemPermissionPrompt {
    public final Activity activity;
    public final String[] asked;
    private final int requestCode;

    private SystemPermissionPrompt(Activity activity, ShadowActivity.PermissionsRequest request) {
        this.activity = activity;
        this.asked = request.requestedPermissions;
        this.requestCode = request.requestCode;
    }

    /** The prompt the last started activity shows, or null when no activity asks for permissions. */
    public static SystemPermissionPrompt next() throws Exception {
        Activity activity = startNext();
        return activity == null ? null : of(activity);
    }

    /**
     * Starts the activity the app started last (the permission activity, whose rationale step, when Android would
     * explain, runs as it is created), or null when none was started.
     */
    @SuppressWarnings("unchecked")
    public static Activity startNext() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The prompt a started permission activity shows, or null while it hasn't asked Android. */
    public static SystemPermissionPrompt of(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        return request == null ? null : new SystemPermissionPrompt(activity, request);
    }

    public boolean asks(String... permissions) {
        return Arrays.asList(asked).containsAll(Arrays.asList(permissions));
    }

    /** The user allows (true) or denies (false) every permission asked. */
    public void answer(boolean allow) {
        int[] results = new int[asked.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        }
        activity.onRequestPermissionsResult(requestCode, asked, results);
    }
}
