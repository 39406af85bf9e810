package app.rallalia;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.SayHiGreeting;
import testsupport.ThemedRouterHost;

/**
 * "Online now" alerts (K8, route userRallaLia): a user greeted from the list (her say-hi effect, the location,
 * sns/titan/sayhi) is marked greeted, so the next tap on her effect opens her chat (checkAuth 33) instead of
 * greeting again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OnlineNoticeGreetedChatTest {

    @Test
    public void aGreetedUsersEffectOpensHerChat() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/online_notice", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,"
                    + "\"limit\":20,\"list\":[{\"time\":1700000000,\"user_info\":{\"user_id\":51,\"nickname\":\"Fay\","
                    + "\"online\":true}}]}}");
            server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            SayHiGreeting.allow();
            List<Long> chatsAsked = ChatLaunches.record();
            RouterHost host = ThemedRouterHost.start();
            RallaLiaFragment page = host.openOver("userRallaLia", RallaLiaFragment.class, new ArrayList<>());
            RallaLiaViewModel viewModel = page.getViewModel();
            FormServer.awaitMain(() -> viewModel.users.getValue() != null);

            SayHiGreeting.greet(server, sayHiEffect(page));
            FormServer.awaitMain(() -> viewModel.users.getValue().get(0).getUserInfo().getHasSayHi());
            assertEquals("51", server.form("sns/titan/sayhi").get("user_ids"));
            FormServer.idleFor(600);

            sayHiEffect(page).performClick();
            FormServer.idleFor(1500);
            assertEquals(Collections.singletonList(51L), chatsAsked);
            assertEquals(1, server.forms.get("sns/titan/sayhi").size());
        }
    }

    /** Her say-hi effect in the time slice's group of users (the list's second row, after the slice's time). */
    private static View sayHiEffect(RallaLiaFragment page) {
        RecyclerView users = ListRows.laidOutRow(page.recyclerView, 1).findViewById(R.id.recycler);
        return ListRows.laidOutRow(users, 0).findViewById(R.id.sayhiToChatSvgaImage);
    }
}
