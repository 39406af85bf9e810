package match.quickbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/**
 * Quick-match card (H6): the card asks sns/texas/radar for nearby users ("near") at the user's
 * position and hands the matched users out one by one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class QuickMatchUsersTest {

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
    public void theCardFetchesNearbyUsersAndHandsThemOutInOrder() throws Exception {
        server.answer("sns/texas/radar", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"user_list\":["
                + "{\"user_id\":611,\"nickname\":\"Ann\"},{\"user_id\":612,\"nickname\":\"Bo\"}],\"page\":1}}");
        QuickMatchViewModel model = new QuickMatchViewModel();
        model.setLatitude("31.2");
        model.setLongitude("121.5");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> model.getData(continuation));

        assertEquals("near", server.form("sns/texas/radar").get("distance"));
        assertEquals("31.2", server.form("sns/texas/radar").get("latitude"));
        assertEquals("121.5", server.form("sns/texas/radar").get("longitude"));
        assertEquals("sid-7", server.form("sns/texas/radar").get("sid"));
        UserInfo first = (UserInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.getListHeaderData(continuation));
        assertEquals(611L, first.getUserId());
        assertEquals("Ann", first.getNickname());
        assertEquals(1, model.getMatchedUsers().size());
        assertTrue(model.getMatchedUsers().get(0).getUserId() == 612L);
    }
}
