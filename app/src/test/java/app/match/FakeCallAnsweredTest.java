package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.login.LoginManager;
import app.match2.HumanMatchPage;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H7: the incoming match screen answered with a second left on its 30 s countdown (coins enough for the call): the
 * answered call is connecting (its charge tip toasted), and the unanswered call's countdown no longer hangs it up as
 * timed out.
 */
@RunWith(RobolectricTestRunner.class)
public class FakeCallAnsweredTest {

    @Test
    public void anAnsweredCallIsNotHungUpAsUnanswered() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/city", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"user_list\":[]}}")
                    .answer("user/props", "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":300}}}").install();
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.refreshProps(c));
            assertEquals(300, LoginManager.getPrimaryProp());
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("humanMatch", new HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(HumanMatchPage.class) != null));
            Map<String, Object> args = new HashMap<>();
            args.put("userInfo", new UserInfo(55L, "Fay"));
            host.router().pushRoute("fakeCall", args, null, null);
            assertTrue(FormServer.await(() -> host.find(FakeCallUI.class) != null
                    && host.find(FakeCallUI.class).getView() != null));
            FakeCallUI call = host.find(FakeCallUI.class);
            for (int second = 0; second < 29; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }

            call.requireView().findViewById(R.id.acceptBtn).performClick();
            for (int second = 0; second < 3; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }

            assertNotEquals("超时退出，下次记得快点哦。", FormServer.toast());
            // the answer's charge tip, not a low-balance warning: the coins cover the call
            assertEquals("通话将按分钟扣除金币", FormServer.toast());
            assertNotNull("the answered call was hung up", host.find(FakeCallUI.class));
        }
    }
}
