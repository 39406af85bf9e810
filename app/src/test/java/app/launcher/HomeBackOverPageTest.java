package app.launcher;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import common.NotFoundPage;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * A6 back with a page over home (the router hides home under it): back closes that page, as the router's back does;
 * home's "askExit" is for home itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class HomeBackOverPageTest extends ImServerTestBase {

    @Test
    public void backClosesThePageOverHome() throws Exception {
        RouterHost host = HomeFrameHost.start(im, boot, "me");
        host.router().pushRoute("page404", null, null, null);
        assertTrue(FormServer.await(() -> host.find(NotFoundPage.class) != null && host.find(NotFoundPage.class).getView() != null));

        host.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(FormServer.await(() -> host.find(NotFoundPage.class) == null));
        FormServer.idleFor(300);
        assertNull(host.find(AskExitDialog.class));
    }
}
