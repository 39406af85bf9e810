/*
 * Taps the like button three times on the first card of a two-user city list. sns/like answers
 * first with a refusal and then with a success; sns/unlike answers with a success. The refused tap
 * must show the server's message as a toast, leave the user not mutual and send no unlike. The
 * second tap makes the user mutual. The third tap calls sns/unlike for that user instead of liking
 * again, so the like count stays at 2 and the second card is untouched.
 */
package app.match2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * H5's like button rules: a like the server refuses shows its message and leaves the card unliked; an accepted
 * one makes the user mutual, and the button then takes the like back (sns/unlike, "已取消喜欢").
 */
@RunWith(RobolectricTestRunner.class)
public class HumanMatchLikeRulesTest {

    @Test
    public void aRefusedLikeChangesNothingAndASecondTapOnAMutualUserUnlikes() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            // The like bodies are given in order: the first like call is refused with code 4002,
            // and the next one succeeds.
            server.answer("sns/like", "{\"result\":0,\"code\":4002,\"msg\":\"No more likes today\"}",
                            "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{}}")
                    .answer("sns/unlike", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{}}");
            HumanMatchPage page = HumanMatchLikeTest.openDiAndEd(server);
            HumanMatchViewModel model = new ViewModelProvider(page).get(HumanMatchViewModel.class);
            View like = page.requireView().findViewById(R.id.btn_like);

            like.performClick();
            assertTrue(FormServer.await(() -> "No more likes today".equals(FormServer.toast())));
            assertTrue(server.lastForm("sns/like").contains("user_ids=91"));
            // Idling 200 ms lets any late update land before the check that the refused like left
            // the card unchanged.
            FormServer.idleFor(200);
            assertFalse(model.getUsers().getValue().get(0).isMutual());
            assertEquals(null, server.lastForm("sns/unlike"));

            like.performClick();
            assertTrue(FormServer.await(() -> model.getUsers().getValue().get(0).isMutual()));
            assertTrue(FormServer.await(() -> "已喜欢".equals(FormServer.toast())));
            // Two like calls so far: the refused one and the accepted one.
            assertEquals(2, server.forms.get("sns/like").size());

            like.performClick();
            assertTrue(FormServer.await(() -> !model.getUsers().getValue().get(0).isMutual()));
            assertTrue(FormServer.await(() -> "已取消喜欢".equals(FormServer.toast())));
            assertTrue(server.lastForm("sns/unlike").contains("user_id=91"));
            // Still 2 like calls, because the third tap went to unlike and not to like.
            assertEquals(2, server.forms.get("sns/like").size());
            assertFalse(model.getUsers().getValue().get(1).isMutual());
        }
    }
}
