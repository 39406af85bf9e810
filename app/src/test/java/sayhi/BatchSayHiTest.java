/*
 * Drives the say-hi dialog's companion against a local FormServer in two suspend calls, each run
 * with runBlocking. The first fetches recommended users and must post page 1 and the given
 * latitude, then parse both listed users. The second greets them in one request, posting their ids
 * joined by commas, source "sayhi" and the coordinates.
 */
package sayhi;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;

/** Batch say-hi (K9): the recommended users come from sns/titan/recommend_user and are greeted at once by sns/titan/sayhi. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BatchSayHiTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        // install points the app's retrofit client at this server, with session id sid-7.
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        // close also resets ApiHelper.validator for the tests that run later.
        server.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theRecommendedUsersAreGreetedTogether() throws Exception {
        server.answer("sns/titan/recommend_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":7,\"nickname\":\"Hal\"},{\"user_id\":9,\"nickname\":\"Ivy\"}],\"page\":1,\"limit\":20}}");
        server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");

        // The lambda is the suspend block and c is its continuation; the result arrives untyped,
        // so the cast is unchecked.
        List<UserInfo> users = (List<UserInfo>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> SayHiDialog.DialogCompanion.getSayHiUsers("31.2", "121.5", c));
        Map<String, String> asked = server.form("sns/titan/recommend_user");
        assertEquals("1", asked.get("page"));
        assertEquals("31.2", asked.get("latitude"));
        assertEquals(2, users.size());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> SayHiDialog.DialogCompanion.sayHiToUsers(users, "31.2", "121.5", c));
        Map<String, String> greeted = server.form("sns/titan/sayhi");
        // The ids keep the order of the recommend answer: 7, then 9.
        assertEquals("7,9", greeted.get("user_ids"));
        assertEquals("sayhi", greeted.get("source"));
        assertEquals("121.5", greeted.get("longitude"));
    }
}
