/*
 * Tests the grant path of route "locationRequest" and supplies helpers that the denial tests
 * reuse. openLocationRequest sends ModalRouter to a fresh host's router, pushes a page and then
 * the dialog, and waits until the dialog has a view. grantPastReason clicks grant, agrees to the
 * reason dialog, lets the looper run and returns the system prompt that follows, which may be
 * null. The test checks the reason text, the two permissions asked, that the dialog stays added
 * while the prompt is open, and that a grant closes only the dialog.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.navigation.ModalRouter;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.SystemPermissionPrompt;

/**
 * A10: route "locationRequest": "grant" explains why, asks Android for the location permissions, and once they are
 * granted the dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationRequestTest {

    @Test
    public void grantingLocationClosesTheDialog() throws Exception {
        RouterHost host = openLocationRequest();
        LocationRequestDialog dialog = host.find(LocationRequestDialog.class);

        // The reason ConfirmDialog is awaited before the prompt, so agreeing to the reason comes
        // before Android is asked.
        dialog.requireView().findViewById(R.id.grant_permissions).performClick();
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                && host.find(ConfirmDialog.class).getView() != null));
        ConfirmDialog reason = host.find(ConfirmDialog.class);
        TextView text = reason.requireView().findViewById(R.id.contentText);
        assertEquals("为了向您提供更优质的服务请您授予App定位权限", text.getText().toString());

        reason.requireView().findViewById(R.id.positive).performClick();
        // Lets the positive click's permission request launch before next() looks for the prompt.
        FormServer.idleFor(300);
        SystemPermissionPrompt prompt = SystemPermissionPrompt.next();
        assertNotNull(prompt);
        assertTrue(prompt.asks("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"));
        // While the system prompt is open, the request dialog is still added.
        assertTrue(dialog.isAdded());

        prompt.answer(true);
        assertTrue(FormServer.await(() -> host.find(LocationRequestDialog.class) == null));
        // The page under the dialog remains after the dialog closes.
        assertNotNull(host.find(common.NotFoundPage.class));
    }

    /** Route "locationRequest" shown over a page, as the app's router shows it. */
    static RouterHost openLocationRequest() throws Exception {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        // ModalRouter.instance is static, and other tests set it to proxies, so it is pointed at
        // this host's real router.
        ModalRouter.instance = host.router();
        // In the app a list page lies below the dialog.
        host.router().pushRoute("page404", null, null, null);
        host.router().pushRoute("locationRequest", null, null, null);
        // The wait is for the dialog's view, not just the fragment, because callers click through
        // requireView().
        assertTrue(FormServer.await(() -> host.find(LocationRequestDialog.class) != null
                && host.find(LocationRequestDialog.class).getView() != null));
        return host;
    }

    /** On the shown dialog: grant, then agree to the reason; the system prompt that follows. */
    static SystemPermissionPrompt grantPastReason(RouterHost host) throws Exception {
        // Same steps as the test's first half, for tests that only care what follows the system
        // prompt.
        host.find(LocationRequestDialog.class).requireView().findViewById(R.id.grant_permissions).performClick();
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                && host.find(ConfirmDialog.class).getView() != null));
        host.find(ConfirmDialog.class).requireView().findViewById(R.id.positive).performClick();
        FormServer.idleFor(300);
        // May return null if no prompt started; callers assert on it.
        return SystemPermissionPrompt.next();
    }
}
