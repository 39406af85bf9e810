/*
 * Loads a profile whose interest_list_for_edit has a Sport group tagged Running and Swimming, then
 * waits until the hobbies list shows Running. It taps a view in that list's first row and expects
 * the editOneProperty page to appear on the router.
 */
package app.profile.ui;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.LoginStore;
import cn.jalvatra.android.R;
import profile.EditOnePropertyPage;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * I8 hobby tags: a tap on a hobby of the profile editor (HobbyClickTask hands the hobby's name to SaveHobbyJob)
 * opens editOneProperty with that hobby's tags, not the "no options" toast.
 */
@RunWith(RobolectricTestRunner.class)
public class HobbyRowOpensEditorTest {

    @Test
    public void tappingAHobbyOpensItsTagEditor() throws Exception {
        // The try-with-resources closes the server when the test ends, whether it passes or fails.
        try (FormServer server = new FormServer()) {
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                    + "\"interest_list_for_edit\":[{\"id\":\"2\",\"name\":\"Sport\",\"tags\":[\"Running\",\"Swimming\"]}],"
                    + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"hobbies\":[]}}}").install();
            // openProfile waits for the nickname Lan, which this canned info supplies. The empty
            // list only receives the profile's close result.
            ProfileEditPage page = NicknameEditAndLeaveTest.openProfile(host, new CopyOnWriteArrayList<>());
            RecyclerView hobbies = page.requireView().findViewById(R.id.recycler_view_3);
            FormServer.awaitMain(() -> FormServer.showsText(hobbies, "Running"));

            // The tapped child is looked up by a raw numeric id rather than by a resource name.
            hobbies.getChildAt(0).findViewById(2131362512).performClick();
            assertTrue(FormServer.await(() -> host.find(EditOnePropertyPage.class) != null));
        }
    }
}
