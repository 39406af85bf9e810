package app.profile.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.route.LoginStore;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * I1 with the back key (the host's back, which the router hands to the page on top): with a reward still open the
 * profile page asks first, as its back button does, and stays open meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileBackKeyAsksTest {

    @Test
    public void theBackKeyAsksBeforeLeaving() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            List<Object> closed = new CopyOnWriteArrayList<>();
            ProfileRewardLeaveTest.openWithRewards(server, host, "\"upload_photo\":\"Photos +20\"", closed);

            host.getOnBackPressedDispatcher().onBackPressed();

            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null
                    && host.find(ConfirmDialog.class).getView() != null));
            assertTrue(closed.isEmpty());
            assertNotNull(host.find(ProfileEditPage.class));
        }
    }
}
