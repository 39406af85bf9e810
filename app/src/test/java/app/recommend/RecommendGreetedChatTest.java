/*
 * Greets the second user of the recommended grid through the shared helpers, then taps her card's
 * action button again. It checks that the tap asks for her chat instead of sending a second
 * say-hi. ChatLaunches records the user ids of chat requests, and the widened ACL adds
 * enter_conversation to greet.
 */
package app.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AclManager;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.ListRows;

/**
 * G7: once a user of the texas recommended grid is greeted (followed: sns/titan/sayhi), her card's action button opens
 * her chat (checkAuth 33) instead of greeting her again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendGreetedChatTest {

    @After
    public void dropAcl() {
        // openGrid and this test both set the static ACL; clearing it keeps their permissions out
        // of other tests.
        AclManager.aclInfo = null;
    }

    @Test
    public void aGreetedUsersActionOpensHerChat() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/texas/recommend", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,"
                    + "\"user_list\":[{\"user_id\":41,\"nickname\":\"Xi\"},{\"user_id\":42,\"nickname\":\"Yu\"}]}}")
                    .answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            UsersRecommendFragment page = RecommendActionSayHiTest.openGrid();
            // Replaces the ACL that openGrid set, after the grid has loaded, to add
            // enter_conversation.
            AclManager.aclInfo = new Gson().fromJson("{\"greet\":1,\"enter_conversation\":1}", AclInfo.class);
            List<Long> chatsAsked = ChatLaunches.record();
            RecommendActionSayHiTest.greet(page, page.getViewModel().userList.getValue().get(1));
            FormServer.awaitMain(() -> page.getViewModel().userList.getValue().get(1).getHasSayHi());

            // The row is laid out first so that its action view exists to be clicked.
            ListRows.laidOutRow(page.recyclerView, 1).findViewById(R.id.user_card_action).performClick();
            FormServer.awaitMain(() -> chatsAsked.contains(42L));
            // Expects exactly one say-hi in total and one chat request, for user 42.
            assertEquals(1, server.forms.get("sns/titan/sayhi").size());
            assertTrue(chatsAsked.size() == 1);
        }
    }
}
