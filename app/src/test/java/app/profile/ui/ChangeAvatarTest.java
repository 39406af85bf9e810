package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.relationship.LocalServer;
import app.result.Result;
import app.ui3.AppApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Avatar (I2): the uploaded picture's URL is set as my avatar (profile/update, avatar_path); a refusal is an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChangeAvatarTest {

    @Test
    public void theUploadedUrlBecomesMyAvatarAndARefusalIsAnError() throws Exception {
        ProfileEditViewModel viewModel = new ProfileEditViewModel();
        LocalServer.answer("profile/update", "{\"code\":0,\"data\":{}}");
        Object accepted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                viewModel.updateAvatar("https://cdn.example/a.jpg", continuation));

        assertTrue(accepted instanceof Result.Success);
        assertEquals("sid-7", LocalServer.form("profile/update").get("sid"));
        assertEquals("https://cdn.example/a.jpg", LocalServer.form("profile/update").get("avatar_path"));

        LocalServer.answer("profile/update", "{\"code\":3001,\"msg\":\"avatar refused\"}");
        Object refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                viewModel.updateAvatar("https://cdn.example/b.jpg", continuation));
        assertTrue(refused instanceof Result.Error);
    }
}
