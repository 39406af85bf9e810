package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.SayHiGreeting;

/**
 * H9 say hi from the discover tab's moments (route dFeeds, DiscoverFeedPage): the say-hi effect on Ann's moment greets
 * her (the location, sns/titan/sayhi; checkAuth 40), not a chat; once greeted, the effect's next tap asks for her chat
 * (checkAuth 33). The effect shows its placeholder image (this build has no sayhi_effect.svga to play).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedRowSayHiTest {

    @Test
    public void theEffectGreetsThenOpensTheChat() throws Exception {
        SayHiGreeting.allow();
        LoginStore.getLoginStore().putLong("uid", 77L);
        List<Long> chatsAsked = ChatLaunches.record();
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/list", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                    + "\"list\":[{\"id\":31,\"content\":\"sea\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}}]}}");
            server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHostActivity host = RouterHostActivity.start();
            DiscoverFeedPage page = new DiscoverFeedPage();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = page.recyclerView;
            assertTrue(FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

            ImageView effect = ListRows.laidOutRow(list, 0).findViewById(R.id.sayhiToChatSvgaImage);
            assertNotNull(effect.getDrawable());
            assertEquals("5", SayHiGreeting.greet(server, effect).get("user_ids"));
            assertEquals(Collections.emptyList(), chatsAsked);
            // the greeting's answer is in (her feeds marked greeted) before the next tap
            String sent = RuntimeEnvironment.getApplication().getString(R.string.app_sayhi_already_send);
            assertTrue(FormServer.await(() -> sent.equals(FormServer.toast())));

            FormServer.idleFor(600); // the effect takes taps again after 500 ms
            ListRows.laidOutRow(list, 0).findViewById(R.id.sayhiToChatSvgaImage).performClick();
            FormServer.idleFor(1500);
            assertEquals(Collections.singletonList(5L), chatsAsked);
            assertEquals(1, server.forms.get("sns/titan/sayhi").size());
        }
    }
}
