package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AclManager;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.SayHiGreeting;
import testsupport.ThemedRouterHost;

/**
 * H13 a moment's gallery (route feedImageGallery) of a user I can't chat with yet: its say-hi button greets her
 * (sns/titan/sayhi, checkAuth 40); once greeted the say-hi button goes and the chat button shows (as the page shows
 * them for can_start_chat, which the greeting hands back as true).
 */
@RunWith(RobolectricTestRunner.class)
public class GallerySayHiOpensChatTest {

    @After
    public void dropAcl() {
        AclManager.aclInfo = null;
    }

    @Test
    public void aGreetingSwapsSayHiForChat() throws Exception {
        SayHiGreeting.allow();
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHost host = ThemedRouterHost.start();
            host.router().pushRoute("feedImageGallery", Map.of("urls", new ArrayList<>(List.of("http://127.0.0.1:9/a.jpg")),
                    "thumbnails", new ArrayList<>(List.of("http://127.0.0.1:9/a_s.jpg")), "index", 0,
                    "thumbCount", 6L, "feed_id", 31L, "userId", 5L, "can_start_chat", false), null, null);
            assertTrue(FormServer.await(() -> host.find(FeedImageGalleryPage.class) != null
                    && host.find(FeedImageGalleryPage.class).getView() != null));
            View page = host.find(FeedImageGalleryPage.class).requireView();
            View sayHi = page.findViewById(R.id.gift_btn);
            View chat = page.findViewById(R.id.chat_btn);
            assertEquals(View.VISIBLE, sayHi.getVisibility());
            assertEquals(View.GONE, chat.getVisibility());

            assertEquals("5", SayHiGreeting.greet(server, sayHi).get("user_ids"));
            FormServer.awaitMain(() -> chat.getVisibility() == View.VISIBLE);

            assertEquals(View.GONE, sayHi.getVisibility());
        }
    }
}
