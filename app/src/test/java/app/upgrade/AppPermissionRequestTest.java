package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dialog.ConfirmDialog;
import app.navigation.ModalRouter;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;
import testsupport.SystemPermissionPrompt;

/**
 * A3: route "appPermissionRequest": the authorize button first explains why (the reason dialog), then asks Android
 * for location and storage; back on the dialog after the system prompt, it closes with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPermissionRequestTest {

    @Test
    public void authorizingExplainsAsksForThePermissionsAndCloses() throws Exception {
        ActivityController<RouterHost> controller = Robolectric.buildActivity(RouterHost.class).setup();
        RouterHost host = controller.get();
        ModalRouter.instance = host.router();
        // In the app the splash page lies below the dialog.
        host.router().pushRoute("page404", null, null, null);
        host.router().pushRoute("appPermissionRequest", null, null, null);
        assertTrue(FormServer.await(() -> host.find(PermissionRequestDialog.class) != null
                && host.find(PermissionRequestDialog.class).getView() != null));
        PermissionRequestDialog dialog = host.find(PermissionRequestDialog.class);

        dialog.requireView().findViewById(2131362897).performClick();
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                && host.find(ConfirmDialog.class).getView() != null));
        ConfirmDialog reason = host.find(ConfirmDialog.class);
        TextView text = reason.requireView().findViewById(R.id.contentText);
        assertEquals(host.getString(2131886837), text.getText().toString());

        reason.requireView().findViewById(R.id.positive).performClick();
        FormServer.idleFor(300);
        SystemPermissionPrompt prompt = SystemPermissionPrompt.next();
        assertNotNull(prompt);
        assertTrue(prompt.asks("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"));
        prompt.answer(true);

        // The system prompt covers the app; coming back publishes the dialog's result and closes it.
        controller.pause().resume();
        assertTrue(MainClock.await(() -> host.find(PermissionRequestDialog.class) == null));
        assertNotNull(host.find(common.NotFoundPage.class));
    }
}
