package app.profile.ui;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Hobby tags on the profile page (I8): once profile/set_hobbies takes the tags picked for a hobby, the page reloads
 * the hobbies (profile/titan/info) and its hobby row shows them (SaveHobbiesWork); a refused save shows the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedHobbyTagsShowTest {

    @Test
    public void savedTagsShowOnTheHobbyRowAndARefusalShowsItsMessage() throws Exception {
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            String info = "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"hobbies\":[{\"id\":\"2\",\"name\":\"Sport\",\"tags\":%s}]}}}";
            server.answer("profile/titan/info", String.format(info, "[]"), String.format(info, "[\"Running\"]"))
                    .answer("profile/set_hobbies", "{\"result\":1,\"code\":0,\"data\":{}}",
                            "{\"result\":0,\"code\":4001,\"msg\":\"Too many tags\"}")
                    .install();
            ProfileEditPage page = NicknameEditAndLeaveTest.openProfile(host, new CopyOnWriteArrayList<>());
            RecyclerView hobbies = page.requireView().findViewById(R.id.recycler_view_3);
            // no tags yet: the row shows its placeholder
            FormServer.awaitMain(() -> FormServer.showsText(hobbies, "\u65e0"));

            // what the hobby's tag editor hands back runs (SaveHobbyJob)
            page.getEditViewModel().updateHobby("Sport", Arrays.asList("Running"));
            FormServer.awaitMain(() -> FormServer.showsText(hobbies, "Running"));

            page.getEditViewModel().updateHobby("Sport", Arrays.asList("Running", "Swimming"));
            assertTrue(FormServer.await(() -> "Too many tags".equals(FormServer.toast())));
        }
    }
}
