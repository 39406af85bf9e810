package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.UtilsKtKt;
import app.login.LoginManager;
import chat.session.ChatSessionPage;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RecordingModalRouter;

/**
 * A13/D1: the session ends while a chat is open (the API's 500001 runs the launcher's logout): the logout empties the
 * chat list the open chat's message list follows, which then finds its chat no more and keeps it; the logout goes on
 * to /register.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatOpenLogoutTest extends ImServerTestBase {
    @Test
    public void aLogoutDuringAChatReachesTheLoginPage() throws Exception {
        ChatSessionPage page = im.openChatWithLin(boot);
        RecordingModalRouter router = RecordingModalRouter.install();

        UtilsKtKt.logout("登录状态失效");

        assertTrue(FormServer.await(() -> router.opened("/register") != null));
        assertFalse(LoginManager.INSTANCE.getLoggedIn());
        assertEquals(9L, page.requireChat().getChatId());
    }
}
