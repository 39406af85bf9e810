/*
 * One test runs tryNavToOr404 on a RouterHost with a modifyUserRemark link whose set_to_user_id is
 * not a number. It expects NotFoundPage to be on the host, then clicks the page's navBack and
 * expects the page to be gone.
 */
package common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.route.RouteHelperKt;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/** M12: a route link the app can't open (an argument of the wrong type) shows "page404" (NotFoundPage); its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class NotFoundPageTest {

    @Test
    public void aLinkThatCannotOpenShowsTheNotFoundPage() throws Exception {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        // runBlocking lets Java call the suspend function, passing the continuation it receives
        // and blocking until navigation returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                RouteHelperKt.tryNavToOr404(host.router(), Uri.parse("nbjh://app/modifyUserRemark?set_to_user_id=abc"), continuation));
        // await only waits here; the assertNotNull that follows does the check.
        FormServer.await(() -> host.find(NotFoundPage.class) != null);
        NotFoundPage page = host.find(NotFoundPage.class);
        assertNotNull(page);

        // The back arrow alone must remove the page.
        page.requireView().findViewById(R.id.navBack).performClick();
        FormServer.await(() -> host.find(NotFoundPage.class) == null);
        assertNull(host.find(NotFoundPage.class));
    }
}
