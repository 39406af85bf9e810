package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.result.Result;
import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;

/** Like back from the relation lists (K3): a user I don't follow is liked (sns/like), one I follow unliked (sns/unlike);
 * the result is the new state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LikeBackTest {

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
    public void theToggleLikesOrUnlikesByTheFollowState() throws Exception {
        server.answer("sns/like", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        server.answer("sns/unlike", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        WhoLikeMeViewModel model = new WhoLikeMeViewModel();

        Result<?> liked = (Result<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.checkRelation(31L, false, continuation));
        assertEquals("31", server.form("sns/like").get("user_ids"));
        assertEquals("sid-7", server.form("sns/like").get("sid"));
        assertTrue(liked instanceof Result.Success);
        assertEquals(true, ((Result.Success<?>) liked).getValue());

        Result<?> unliked = (Result<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.checkRelation(32L, true, continuation));
        assertEquals("32", server.form("sns/unlike").get("user_id"));
        assertEquals(false, ((Result.Success<?>) unliked).getValue());
    }
}
