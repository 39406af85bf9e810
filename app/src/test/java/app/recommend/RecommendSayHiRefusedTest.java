/*
 * Has the server refuse the grid's greeting with result 0 and code 4301. It checks that the
 * refusal's msg becomes the toast, that the request still named user 42, and that neither user is
 * marked greeted. Both rows stay in the grid, and the server records a single sayhi form.
 */
package app.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.FormServer;

/**
 * G7's greet refused: when the server refuses the action button's say-hi (sns/titan/sayhi), its message is shown
 * and the user stays ungreeted, so the button still offers the greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendSayHiRefusedTest {

    @Test
    public void aRefusedGreetingShowsTheServersMessageAndLeavesTheUserUngreeted() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/texas/recommend", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,"
                    + "\"user_list\":[{\"user_id\":41,\"nickname\":\"Xi\"},{\"user_id\":42,\"nickname\":\"Yu\"}]}}")
                    .answer("sns/titan/sayhi", "{\"code\":4301,\"result\":0,\"msg\":\"Greetings used up today\"}")
                    .install();

            UsersRecommendFragment page = RecommendActionSayHiTest.openGrid();

            RecommendActionSayHiTest.greet(page, page.getViewModel().userList.getValue().get(1));

            // Waits for the toast first, since it shows that the refusal has been handled.
            FormServer.awaitMain(() -> "Greetings used up today".equals(FormServer.toast()));
            assertEquals("42", server.form("sns/titan/sayhi").get("user_ids"));
            // Idles 200 ms, so that any late change to the greeted flags lands before they are
            // checked.
            FormServer.idleFor(200);
            assertFalse(page.getViewModel().userList.getValue().get(1).getHasSayHi());
            assertFalse(page.getViewModel().userList.getValue().get(0).getHasSayHi());
            assertEquals(1, server.forms.get("sns/titan/sayhi").size());
            assertTrue(page.recyclerView.getAdapter().getItemCount() == 2);
        }
    }
}
