/*
 * Opens her card from a recommends row, passes a say-hi result back through the card's callback,
 * then taps the row's say-hi effect. The view_user_detail and enter_conversation ACL flags let
 * both the card and the chat open. ChatLaunches records the user ids a chat was asked for.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;

import app.config.AclManager;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RecordingModalRouter;

/**
 * G3: a say-hi sent from her card, opened from a row of the "recommends" page (NearbyFeedFragment), marks her greeted
 * (updateLikeState), so the row's say-hi effect turns to chat: its tap asks for the chat with her (checkAuth 33).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RecommendsRowGreetedChatTest {

    @Test
    public void aSayHiFromHerCardTurnsTheRowToChat() throws Exception {
        try (FormServer server = new FormServer()) {
            AclManager.aclInfo = new Gson().fromJson("{\"view_user_detail\":1,\"enter_conversation\":1}", AclInfo.class);
            List<Long> chatsAsked = ChatLaunches.record();
            NearbyFeedFragment page = RecommendsRowCardSourceTest.openRecommends(server, "{\"user_id\":5,\"nickname\":\"Xi\"}");
            RecordingModalRouter router = RecordingModalRouter.install();

            ListRows.laidOutRow(page.recyclerView, 0).performClick();
            FormServer.awaitMain(() -> router.opened("user") != null);
            // Hands "action_sayhi" to the card's result callback; from here the row must treat her
            // as greeted.
            resultCallback(router.opened("user")).invoke("action_sayhi");

            ListRows.laidOutRow(page.recyclerView, 0).findViewById(R.id.sayhiToChatSvgaImage).performClick();
            // 1.5 s of idle gives the tap time to reach the chat request.
            FormServer.idleFor(1500);
            assertEquals(Collections.singletonList(5L), chatsAsked);
            // No sayhi form was sent: the tap went to chat, not to a second greeting.
            assertNull(server.forms.get("sns/titan/sayhi"));
        }
    }

    /**
     * Returns the first Function1 among the recorded route call's arguments, which is taken as the
     * card's result callback. A call without one fails the test with an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static Function1<Object, Object> resultCallback(Object[] call) {
        for (Object arg : call) {
            if (arg instanceof Function1) {
                return (Function1<Object, Object>) arg;
            }
        }
        throw new AssertionError("no result callback");
    }
}
