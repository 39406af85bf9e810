/*
 * Seeds a forced upgrade with no download url into HostManager's cached upgrade info and opens the
 * upgrade route with UpgradeTest's helper. It checks that the dialog shows neither cancel nor
 * close and cannot be cancelled. Clicking the single confirm button must then start a browser view
 * intent for the landing url. The dialog must still be present after the click has settled.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import app.config.HostManager;
import app.navigation.ModalRouter;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.UpgradeInfoResp;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * A4, forced upgrade: the dialog has no cancel or close and can't be cancelled, and without a download url
 * "upgrade" (a fully rounded button) opens the landing page in the browser while the dialog stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpgradeTest {

    @Test
    public void aForcedUpgradeCannotBeDismissedAndOpensTheLandingPage() throws Exception {
        // The empty first argument and the true flag make this the forced case without a download
        // url, so confirm must open the second argument in the browser instead of downloading.
        HostManager.cachedUpgradeInfo = new UpgradeInfoResp("", "https://dl.example/app", true);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        ModalRouter.instance = host.router();
        UpgradeDialog dialog = UpgradeTest.openDialog(host);
        View root = dialog.requireView();
        assertEquals(host.getString(R.string.unspport_version),
                ((TextView) root.findViewById(com.mobile.auth.R.id.title)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.close).getVisibility());
        assertFalse(dialog.isCancelable());
        // The lone "upgrade" button is fully rounded (style_material_button4's shape).
        ShapeAppearanceModel shape = ((MaterialButton) root.findViewById(R.id.confirm)).getShapeAppearanceModel();
        // On a 400 by 100 rectangle a fully rounded corner is half the height, 50, checked within
        // 0.01.
        assertEquals(50f, shape.getTopLeftCornerSize().getCornerSize(new RectF(0, 0, 400, 100)), 0.01f);

        ShadowApplication app = shadowOf(host.getApplication());
        root.findViewById(R.id.confirm).performClick();
        assertTrue(FormServer.await(() -> app.peekNextStartedActivity() != null));
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://dl.example/app", browser.getDataString());
        // Idling 300 ms lets any delayed dismissal run before checking that the dialog is still
        // there.
        FormServer.idleFor(300);
        assertNotNull(host.find(UpgradeDialog.class));
    }
}
