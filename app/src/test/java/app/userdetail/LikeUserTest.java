/*
 * Calls UserPageViewModel.toggleLike twice against FormServer; sns/like answers with success and
 * sns/unlike with a refusal, code 3001. The first call must send the id as user_ids, return true
 * and set liked to true. The second call is an unlike, sending user_id; it must return a
 * Result.Error, and liked must stay true. A fresh server is installed before each test and closed
 * after it, so canned replies do not carry over.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;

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

/** Like / unlike the viewed user (J3): the heart likes (sns/like), a second tap unlikes (sns/unlike); a refusal keeps the state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LikeUserTest {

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
    public void theHeartTogglesTheLikeOnlyWhenTheServerAgrees() throws Exception {
        server.answer("sns/like", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        server.answer("sns/unlike", "{\"code\":3001,\"result\":0,\"msg\":\"busy\"}");
        UserPageViewModel model = new UserPageViewModel();
        model.setUserId(90L);

        // toggleLike is a suspend function, driven here with runBlocking so its Result can be
        // checked at once.
        Object liked = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.toggleLike(c));
        assertEquals("90", server.form("sns/like").get("user_ids"));
        assertEquals(true, ((Result.Success<?>) liked).getValue());
        assertEquals(Boolean.TRUE, model.getLiked().getValue());

        Object refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.toggleLike(c));
        assertEquals("90", server.form("sns/unlike").get("user_id"));
        assertEquals(true, refused instanceof Result.Error);
        assertEquals(Boolean.TRUE, model.getLiked().getValue());
    }
}
