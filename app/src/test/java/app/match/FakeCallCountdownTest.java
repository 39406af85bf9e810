package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.match2.HumanMatchPage;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H7: the incoming match screen (route fakeCall) shows the caller and counts the 30 s down; when
 * no one answers it hangs up by itself and leaves the page below on top.
 */
@RunWith(RobolectricTestRunner.class)
public class FakeCallCountdownTest {

    @Test
    public void theCallCountsDownAndHangsUpUnanswered() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/city", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"user_list\":[]}}").install();
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("humanMatch", new HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(HumanMatchPage.class) != null));

            Map<String, Object> args = new HashMap<>();
            args.put("userInfo", new UserInfo(55L, "Fay"));
            host.router().pushRoute("fakeCall", args, null, null);
            assertTrue(FormServer.await(() -> host.find(FakeCallUI.class) != null
                    && host.find(FakeCallUI.class).getView() != null));
            FakeCallUI call = host.find(FakeCallUI.class);
            assertEquals("Fay", ((TextView) call.requireView().findViewById(R.id.name)).getText().toString());
            TextView timer = call.requireView().findViewById(R.id.timerView);
            assertTrue(FormServer.await(() -> "30秒后未接听，将自动挂断".equals(timer.getText().toString())));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("29秒后未接听，将自动挂断", timer.getText().toString());

            for (int second = 0; second < 31 && host.find(FakeCallUI.class) != null; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            assertTrue(FormServer.await(() -> host.find(FakeCallUI.class) == null));
            assertTrue(host.find(HumanMatchPage.class) != null);
        }
    }
}
