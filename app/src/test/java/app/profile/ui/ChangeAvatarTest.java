/*
 * Calls ProfileEditViewModel.updateAvatar twice from a blocking coroutine, with a fresh FormServer
 * for each test. The first call gets a code 0 answer and should return Result.Success, with the
 * URL sent as avatar_path along with the sid. The second call gets a non-zero code and should
 * return Result.Error.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.result.Result;
import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/** Avatar (I2): the uploaded picture's URL is set as my avatar (profile/update, avatar_path); a refusal is an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChangeAvatarTest {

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
    public void theUploadedUrlBecomesMyAvatarAndARefusalIsAnError() throws Exception {
        ProfileEditViewModel viewModel = new ProfileEditViewModel();
        server.answer("profile/update", "{\"code\":0,\"data\":{}}");
        // runBlocking calls the suspend function from Java, with its continuation passed as the
        // last argument.
        Object accepted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                viewModel.updateAvatar("https://cdn.example/a.jpg", continuation));

        assertTrue(accepted instanceof Result.Success);
        assertEquals("sid-7", server.form("profile/update").get("sid"));
        assertEquals("https://cdn.example/a.jpg", server.form("profile/update").get("avatar_path"));

        // Answering the same path again changes the reply for the second call; its code is 3001,
        // not 0, so the update should come back as an error.
        server.answer("profile/update", "{\"code\":3001,\"msg\":\"avatar refused\"}");
        Object refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                viewModel.updateAvatar("https://cdn.example/b.jpg", continuation));
        assertTrue(refused instanceof Result.Error);
    }
}
