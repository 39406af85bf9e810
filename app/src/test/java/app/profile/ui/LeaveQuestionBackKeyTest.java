package app.profile.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * The router's rule for a dialog the back key cancels (its Dialog's cancel, not a button): the route leaves the
 * stack and the awaiting caller hears "no choice", so the profile page (I1's leave question) stays; asked again,
 * "leave" closes the page and its caller hears it.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveQuestionBackKeyTest {

    @Test
    public void theBackKeyOnTheQuestionKeepsThePageAndTheNextAnswerStillCloses() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            List<Object> closed = new CopyOnWriteArrayList<>();
            ProfileEditPage page = ProfileRewardLeaveTest.openWithRewards(server, host, "\"upload_photo\":\"Photos +20\"", closed);

            ProfileRewardLeaveTest.stayThenLeave(server, host, page, closed, question -> question.getDialog().onBackPressed());
        }
    }
}
