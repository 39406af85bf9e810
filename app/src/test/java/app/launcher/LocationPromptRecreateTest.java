package app.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dialog.ConfirmDialog;
import app.navigation.ModalRouter;
import common.NotFoundPage;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.SystemPermissionPrompt;

/**
 * A10, then the host recreated (a rotation, a theme change): the location prompt (the permission activity) has
 * closed, and the host's router still drops its pages' saved state, so the recreated host brings back no page of the
 * old stack outside its new router.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPromptRecreateTest {

    @Test
    public void afterThePromptARecreatedHostBringsBackNoPage() throws Exception {
        ActivityController<RouterHost> controller = Robolectric.buildActivity(RouterHost.class).setup();
        RouterHost host = controller.get();
        ModalRouter.instance = host.router();
        host.router().pushRoute("page404", null, null, null);
        host.router().pushRoute("locationRequest", null, null, null);
        assertTrue(FormServer.await(() -> host.find(LocationRequestDialog.class) != null
                && host.find(LocationRequestDialog.class).getView() != null));
        host.find(LocationRequestDialog.class).requireView().findViewById(R.id.grant_permissions).performClick();
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                && host.find(ConfirmDialog.class).getView() != null));
        host.find(ConfirmDialog.class).requireView().findViewById(R.id.positive).performClick();
        FormServer.idleFor(300);

        // The system prompt: granted, then its activity ends
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        ActivityController<Activity> prompt = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(asked.getComponent().getClassName()), asked).setup();
        SystemPermissionPrompt.of(prompt.get()).answer(true);
        prompt.pause().stop().destroy();
        assertTrue(FormServer.await(() -> host.find(LocationRequestDialog.class) == null));
        assertNotNull(host.find(NotFoundPage.class));

        controller.recreate();
        FormServer.idleFor(300);
        assertNull("the old page came back outside the router", controller.get().find(NotFoundPage.class));
    }
}
