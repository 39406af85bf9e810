package minetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.relationship.LocalServer;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Visitors page (K5): the first load asks sns/titan/visitor_list for page 1 of 50 and lists who viewed me. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VisitorListTest {

    @Test
    public void theFirstLoadListsTheVisitors() throws Exception {
        LocalServer.answer("sns/titan/visitor_list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"sn\":\"v1\",\"user_info\":{\"user_id\":21,\"nickname\":\"Cy\"},\"time\":1700000000,\"view_counts\":3},"
                + "{\"sn\":\"v2\",\"user_info\":{\"user_id\":22,\"nickname\":\"Di\"},\"time\":1700000100,\"view_counts\":1}"
                + "],\"page\":1,\"limit\":50}}");
        MineTiaViewModel model = new MineTiaViewModel();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DoRealLoadCoroutineKt.doRealLoad(model, true, continuation));
        ShadowLooper.idleMainLooper();

        assertEquals("sid-7", LocalServer.form("sns/titan/visitor_list").get("sid"));
        assertEquals("1", LocalServer.form("sns/titan/visitor_list").get("page"));
        assertEquals("50", LocalServer.form("sns/titan/visitor_list").get("limit"));
        List<MineTiaModel> visitors = model.mineTiaList.getValue();
        assertEquals(2, visitors.size());
        assertEquals("v1", visitors.get(0).getSn());
        assertEquals(22L, visitors.get(1).getUserInfo().getUserId());
        assertNull(model.failure.getValue());
    }
}
