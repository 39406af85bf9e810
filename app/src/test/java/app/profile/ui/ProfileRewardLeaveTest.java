package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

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
 * Profile completion rewards (I1): the profile editor shows the reward line of each unfinished task (a blank one is
 * hidden); leaving with a reward still open asks first: "stay" keeps the page, "leave" closes it without saving.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRewardLeaveTest {

    @Test
    public void theRewardLinesShowAndLeavingWithARewardOpenAsks() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            List<Object> closed = new CopyOnWriteArrayList<>();
            ProfileEditPage page = openWithRewards(server, host, "\"video_background\":\"Video background +50\",\"voice_slogan\":\"\","
                    + "\"upload_photo\":\"Photos +20\",\"profile\":\"Complete profile +100\"", closed);

            TextView video = page.requireView().findViewById(R.id.profile_edit_page_text_view_11);
            TextView voice = page.requireView().findViewById(R.id.profile_edit_page_text_view_12);
            TextView photos = page.requireView().findViewById(R.id.profile_edit_page_text_view_10);
            TextView profile = page.requireView().findViewById(R.id.profile_edit_page_text_view_3);
            assertEquals("Video background +50", video.getText().toString());
            assertEquals(View.VISIBLE, video.getVisibility());
            assertEquals(View.GONE, voice.getVisibility());
            assertEquals("Photos +20", photos.getText().toString());
            assertEquals("Complete profile +100", profile.getText().toString());
            assertEquals(View.VISIBLE, profile.getVisibility());

            stayThenLeave(server, host, page, closed,
                    question -> question.requireView().findViewById(R.id.negative).performClick());
        }
    }

    /**
     * Serves my profile (Lan) with these task reward notes (the fields of task_reward_note) and profile/update, lets
     * the activity's user view model load it, as the "me" tab has, then opens the profile page over another page;
     * what it closes with goes in closed.
     */
    static ProfileEditPage openWithRewards(FormServer server, RouterHost host, String rewardNotes, List<Object> closed)
            throws InterruptedException {
        server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                        + "\"task_reward_note\":{" + rewardNotes + "},"
                        + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}")
                .answer("profile/update", "{\"result\":1,\"code\":0,\"data\":{}}")
                .install();
        UserViewModel me = new ViewModelProvider(host).get(UserViewModel.class);
        me.refresh();
        FormServer.awaitMain(() -> me.getTaskRewardsNote().getValue() != null);
        return NicknameEditAndLeaveTest.openProfile(host, closed);
    }

    /**
     * The leave question, answered by stay, keeps the page open; asked again, "leave" closes it without saving
     * (no profile/update).
     */
    static void stayThenLeave(FormServer server, RouterHost host, ProfileEditPage page, List<Object> closed,
            Consumer<ConfirmDialog> stay) throws InterruptedException {
        stay.accept(NicknameEditAndLeaveTest.tapBack(host, page));
        assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) == null));
        FormServer.idleFor(600);
        assertTrue(closed.isEmpty());
        assertNotNull(host.find(ProfileEditPage.class));

        NicknameEditAndLeaveTest.tapBack(host, page).requireView().findViewById(R.id.positive).performClick();
        FormServer.awaitMain(() -> !closed.isEmpty());
        assertNull(server.lastForm("profile/update"));
    }
}
