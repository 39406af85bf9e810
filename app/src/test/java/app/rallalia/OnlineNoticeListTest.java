/*
 * Runs the first notice load with no page on screen: a LoadNoticesJob on a fresh RallaLiaViewModel
 * runs to completion against the form server, and then the request form and the model's users,
 * page index and failure are checked.
 */
package app.rallalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.features.session.rallaLia.UserRallaLiaModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;

/** "Online now" alerts (K8): the first load asks sns/titan/online_notice for page 1 and lists who came online. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OnlineNoticeListTest {

    private FormServer server;

    /**
     * A fresh server is installed before each test and closed after it, so answers and recorded
     * forms never carry over between tests.
     */
    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        server.close();
    }

    @Test
    public void theFirstLoadListsTheUsersWhoCameOnline() throws Exception {
        server.answer("sns/titan/online_notice", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"time\":1700000000,\"user_info\":{\"user_id\":51,\"nickname\":\"Fay\",\"online\":true}}"
                + "],\"page\":1,\"limit\":20}}");
        RallaLiaViewModel model = new RallaLiaViewModel();
        LoadNoticesJob job = new LoadNoticesJob(model, true, null);

        // runBlocking hands the job's suspend run its continuation and blocks the test thread
        // until run returns, so the assertions need no polling.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.run(model, true, continuation));

        assertEquals("sid-7", server.form("sns/titan/online_notice").get("sid"));
        assertEquals("1", server.form("sns/titan/online_notice").get("page"));
        List<UserRallaLiaModel> users = model.users.getValue();
        assertEquals(1, users.size());
        assertEquals(51L, users.get(0).getUserInfo().getUserId());
        // After page 1, the model's page index is still 0 and no failure is posted.
        assertEquals(0, model.pageIndex);
        assertNull(model.failure.getValue());
    }
}
