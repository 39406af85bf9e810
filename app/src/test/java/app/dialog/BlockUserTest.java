/*
 * Calls MoreSheetKt.blockOrUnblockUser through runBlocking with a recording router, once with the
 * blocked flag false and once with it true. Each test gets a fresh FormServer, started before it
 * and closed after it. With false the form goes to user/add_black_list, and with true it goes to
 * user/remove_black_list. Both forms carry user_id 88, and the add form also carries the session
 * id.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import app.navigation.RecordingHost;
import org.junit.Before;

/** Block / unblock from the "more" sheet (J9): a user not blocked goes on the blacklist, a blocked one comes off it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BlockUserTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        server.close();
    }

    @Test
    public void theBlacklistFollowsTheUsersState() throws Exception {
        server.answer("user/add_black_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        server.answer("user/remove_black_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        // The list the router records into is not checked here.
        NavigationHost router = RecordingHost.recordingRouter(new ArrayList<>());

        // false means the user is not blocked yet, so the call must go to the add endpoint.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> MoreSheetKt.blockOrUnblockUser(router, false, 88L, "Gus", c));
        assertEquals("88", server.form("user/add_black_list").get("user_id"));
        assertEquals("sid-7", server.form("user/add_black_list").get("sid"));

        // true means the user is already blocked, so the same call must go to the remove endpoint
        // instead.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> MoreSheetKt.blockOrUnblockUser(router, true, 88L, "Gus", c));
        assertEquals("88", server.form("user/remove_black_list").get("user_id"));
    }
}
