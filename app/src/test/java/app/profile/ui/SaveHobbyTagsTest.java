/*
 * Tests ProfileEditViewModel.updateHobby on its own, with no page. The view model's hobby list is
 * seeded with Music, which has one tag, and Sport, which has none. Updating Sport must send
 * profile/set_hobbies with the session id and a single JSON object that maps each hobby name to
 * its tags.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.api.profile.Hobby;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/** Hobby tags (I8): the tags picked for one hobby are saved with the other hobbies as one JSON object (profile/set_hobbies). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SaveHobbyTagsTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @Test
    public void newTagsOfAHobbyAreSavedWithTheOthers() throws Exception {
        server.answer("profile/set_hobbies", "{\"code\":0,\"data\":{}}");
        ProfileEditViewModel viewModel = new ProfileEditViewModel();
        // Sport starts with a null tag list, and the expected JSON shows that list replaced by the
        // new tags.
        viewModel.getHobbiesLive().setValue(Arrays.asList(
                new Hobby("1", "Music", null, Arrays.asList("jazz")),
                new Hobby("2", "Sport", null, null)));

        viewModel.updateHobby("Sport", Arrays.asList("run", "swim"));
        FormServer.awaitMain(() -> server.form("profile/set_hobbies") != null);

        assertEquals("sid-7", server.form("profile/set_hobbies").get("sid"));
        // The exact string comparison also fixes the key order and requires that no spaces are
        // added.
        assertEquals("{\"Music\":[\"jazz\"],\"Sport\":[\"run\",\"swim\"]}", server.form("profile/set_hobbies").get("hobbies"));
    }
}
