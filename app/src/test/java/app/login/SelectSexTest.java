package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * B5: tapping "woman" on the register page (its image or its text) asks through the selectSex modal; only its
 * confirm button picks woman.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectSexTest {

    @Test
    public void onlyTheConfirmedAlertSelectsWoman() throws Exception {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("register", null, null, null);
        assertTrue(FormServer.await(() -> host.find(RegisterPage.class) != null
                && host.find(RegisterPage.class).getView() != null));
        RegisterPage page = host.find(RegisterPage.class);
        assertEquals(1, page.sex);

        page.requireView().findViewById(R.id.womanCheck).performClick();
        assertTrue(FormServer.await(() -> alert(host) != null));
        assertEquals(1, page.sex);
        alert(host).findViewById(R.id.cancelButton).performClick();
        assertTrue(FormServer.await(() -> host.find(SelectWomanSexAlertDialog.class) == null));
        FormServer.idleFor(200);
        assertEquals(1, page.sex);

        pickWoman(host);
    }

    /** Picks woman on the shown register page as a user does: its "woman" text, then the alert's confirm. */
    static void pickWoman(RouterHost host) throws InterruptedException {
        RegisterPage page = host.find(RegisterPage.class);
        page.requireView().findViewById(R.id.womanText).performClick();
        assertTrue(FormServer.await(() -> alert(host) != null));
        alert(host).findViewById(R.id.confirmButton).performClick();
        assertTrue(FormServer.await(() -> page.sex == 2 && host.find(SelectWomanSexAlertDialog.class) == null));
    }

    private static View alert(RouterHost host) {
        SelectWomanSexAlertDialog dialog = host.find(SelectWomanSexAlertDialog.class);
        return dialog == null ? null : dialog.getView();
    }
}
