package app.relation;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import minetia.DoRealLoadCoroutineKt;
import testsupport.FormServer;
import org.junit.Before;

/** Relation tabs of the "texas" skin (K4): the visitors tab loads from sns/texas/visitor_list, not the titan list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TexasVisitorsTest {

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
    public void theVisitorsTabLoadsTheTexasList() throws Exception {
        server.answer("sns/texas/visitor_list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"sn\":\"t1\",\"user_info\":{\"user_id\":71,\"nickname\":\"Lu\"},\"time\":1700000000,\"view_counts\":2}"
                + "],\"page\":1,\"limit\":20}}");
        VisitorDataSource model = new VisitorDataSource();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DoRealLoadCoroutineKt.doRealLoad(model, true, continuation));
        ShadowLooper.idleMainLooper();

        assertEquals("sid-7", server.form("sns/texas/visitor_list").get("sid"));
        assertEquals("1", server.form("sns/texas/visitor_list").get("page"));
        assertEquals(1, model.mineTiaList.getValue().size());
        assertEquals(71L, model.mineTiaList.getValue().get(0).getUserInfo().getUserId());
    }
}
