package app.rallalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.relationship.LocalServer;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.session.rallaLia.UserRallaLiaModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** "Online now" alerts (K8): the first load asks sns/titan/online_notice for page 1 and lists who came online. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OnlineNoticeListTest {

    @After
    public void releaseServices() throws Exception {
        LocalServer.release();
    }

    @Test
    public void theFirstLoadListsTheUsersWhoCameOnline() throws Exception {
        LocalServer.answer("sns/titan/online_notice", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"time\":1700000000,\"user_info\":{\"user_id\":51,\"nickname\":\"Fay\",\"online\":true}}"
                + "],\"page\":1,\"limit\":20}}");
        RallaLiaViewModel model = new RallaLiaViewModel();
        LoadNoticesJob job = new LoadNoticesJob(model, true, null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.run(model, true, continuation));

        assertEquals("sid-7", LocalServer.form("sns/titan/online_notice").get("sid"));
        assertEquals("1", LocalServer.form("sns/titan/online_notice").get("page"));
        List<UserRallaLiaModel> users = model.users.getValue();
        assertEquals(1, users.size());
        assertEquals(51L, users.get(0).getUserInfo().getUserId());
        assertEquals(1, model.pageIndex);
        assertNull(model.failure.getValue());
    }
}
