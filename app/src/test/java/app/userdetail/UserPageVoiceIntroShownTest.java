package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** J1 another user's page (route `user`): a user with a voice intro shows its row in the header. */
@RunWith(RobolectricTestRunner.class)
public class UserPageVoiceIntroShownTest {

    @Test
    public void theVoiceIntroRowShows() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":66,\"nickname\":\"Gus\",\"voice_intro\":\"https://cdn.example/gus.aac\"},"
                    + "\"photo_list1\":[],\"in_black_list\":false}}").install();
            RouterHost host = ThemedRouterHost.start();
            host.router().pushRoute("user", Map.of("userInfo", new UserInfo(66L, "Gus")), null, null);
            assertTrue(FormServer.await(() -> host.find(UserDetailFragment.class) != null
                    && host.find(UserDetailFragment.class).getView() != null));
            UserDetailFragment page = host.find(UserDetailFragment.class);
            FormServer.awaitMain(() -> page.getUserViewModel().getUserInfo().getValue() != null);

            assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.voiceIntroduceView).getVisibility());
        }
    }
}
