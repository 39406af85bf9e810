/*
 * Checks that tapping the open button in the Me page's VIP entry brings up the VIP sheet. A local
 * form server answers the profile request, and the login store gets a session id and user id.
 * MePage is hosted in a RouterHost whose router becomes the global ModalRouter. The test then
 * clicks the button and waits until a VipModal with a view is found. Last, it checks the sheet's
 * "reason" argument.
 */
package app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.ModalRouter;
import app.pay.vip.VipModal;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;

/** A8: the "开通" button in the Me tab's VIP entry (a Button, so it takes the tap itself) opens the VIP sheet. */
@RunWith(RobolectricTestRunner.class)
public class MeVipOpenButtonTest {

    @Test
    public void theVipEntrysOpenButtonOpensTheVipSheet() throws Exception {
        // try-with-resources closes the server when the test ends, whether the assertions pass or
        // fail.
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"audit_status_info\":{},"
                    + "\"strategy\":{},\"props\":{},\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}").install();
            // The session id and user id are stored before the page exists, so its first profile
            // load already runs as a signed-in user.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            LoginStore.getLoginStore().putLong("uid", 42L);
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // The page opens modals through the static ModalRouter.instance, so pointing it at the
            // host's router is what lets host.find see the VipModal.
            ModalRouter.instance = host.router();
            MePage page = new MePage();
            // commitNow adds the page at once, so requireView on the next step already has its
            // view.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "me").commitNow();

            page.requireView().findViewById(R.id.set_free_vip).performClick();

            // The sheet can be found before its view is created, so the wait needs both checks
            // before the arguments are read.
            assertTrue(MainClock.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
            assertEquals("VIP", host.find(VipModal.class).requireArguments().getString("reason"));
        }
    }
}
