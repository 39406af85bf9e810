/*
 * Calls the suspend function MoreSheetKt.banUser twice through runBlocking, against a FormServer
 * that answers tools/trump/user/ban first with success and then with a refusal (result 0, code
 * 4003). The first call's form must carry the stored sid and user_id=44 and yield Result.Success.
 * The second call, which gets the refusal, must yield Result.Error.
 */
package app.dialog;

import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.permission.RootApi;
import app.result.Result;
import app.route.LoginStore;
import testsupport.FormServer;
import testsupport.RouterHost;

/** F12: an admin's ban posts the user to tools/trump/user/ban; a refusal comes back as an error. */
@RunWith(RobolectricTestRunner.class)
public class BanUserTest {

    @Test
    public void theBanIsPostedAndARefusalIsAnError() throws Exception {
        // Stored before any call so the ban form carries this session id.
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The two answers serve the two calls in order: the first succeeds and the second is
            // refused.
            server.answer("tools/trump/user/ban", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}",
                    "{\"result\":0,\"code\":4003,\"msg\":\"not an admin\"}").install();
            // Drops the cached RootApi service, so that the next use builds it again against the
            // server just installed.
            FormServer.forgetCachedService(RootApi.Companion.getClass(), "api");
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();

            // runBlocking lets Java call the suspend function, which takes the continuation as its
            // last argument.
            Object banned = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MoreSheetKt.banUser(host.router(), 44L, continuation));
            String form = server.lastForm("tools/trump/user/ban");
            assertTrue(form.contains("sid=sid-7") && form.contains("user_id=44"));
            assertTrue(banned instanceof Result.Success);

            Object refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MoreSheetKt.banUser(host.router(), 44L, continuation));
            assertTrue(refused instanceof Result.Error);
        }
    }
}
