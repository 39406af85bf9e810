package app.profile.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.me.UserViewModel;
import app.route.LoginStore;
import cn.jalvatra.android.R;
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
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                            + "\"task_reward_note\":{\"upload_photo\":\"Photos +20\"},"
                            + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}")
                    .install();
            UserViewModel me = new ViewModelProvider(host).get(UserViewModel.class);
            me.refresh();
            FormServer.awaitMain(() -> me.getTaskRewardsNote().getValue() != null);
            List<Object> closed = new CopyOnWriteArrayList<>();
            ProfileEditPage page = NicknameEditAndLeaveTest.openProfile(host, closed);

            NicknameEditAndLeaveTest.tapBack(host, page).getDialog().onBackPressed();
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) == null));
            FormServer.idleFor(600);
            assertTrue(closed.isEmpty());
            assertNotNull(host.find(ProfileEditPage.class));

            NicknameEditAndLeaveTest.tapBack(host, page).requireView().findViewById(R.id.positive).performClick();
            FormServer.awaitMain(() -> !closed.isEmpty());
            assertNull(server.lastForm("profile/update"));
        }
    }
}
