package im.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.route.LoginStore;
import pb.base.PackageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RecordingModalRouter;

/**
 * The IM server no longer holds the app's session (signed in elsewhere): after a reconnect it refuses the
 * authorization: the client stops authorizing and reloads the login (profile/titan/info), whose refusal of the
 * session (500001) signs the app out to /register.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ImAuthRefusedTest extends ImServerTestBase {
    @Test
    public void aRefusedSessionSignsTheAppOut() throws Exception {
        RecordingModalRouter router = RecordingModalRouter.install();
        im.connectApp(boot);
        boot.answer("profile/titan/info", "{\"result\":0,\"code\":500001,\"msg\":\"session invalid\"}").install();
        assertNull(boot.lastForm("profile/titan/info"));
        LoginStore.getLoginStore().putString("sid", "sid-gone");

        im.drop();

        ClientManager client = ClientManager.getInstance();
        assertTrue(FormServer.await(() -> router.opened("/register") != null));
        assertNotNull(boot.lastForm("profile/titan/info"));
        assertFalse(client.isLoggedIn());
        int tries = im.of(PackageType.PT_Auth).size();
        FormServer.idleFor(2000);
        assertEquals(tries, im.of(PackageType.PT_Auth).size());
    }
}
