/*
 * Checks the basic-profile page after sign-up, from the suggested nickname through the save. It
 * loads the user's profile through LoginManager and gives ModalRouter a do-nothing proxy. The page
 * is hosted in a plain FragmentActivity. The test waits for the server's suggested nickname to
 * fill the field, then taps save. It then checks the saved form fields and that the profile is
 * requested a second time.
 */
package app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.os.Bundle;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;

/**
 * B6: after sign-up the basic-profile page fills the nickname the server suggests (user/rand_nickname) and
 * saves nickname, age and sex through user/complete_register_step2 (a verified user keeps the avatar).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SetBasicProfileTest {

    @Test
    public void theSuggestedNicknameIsSavedWithAgeAndSex() throws Exception {
        // API failures are only logged under the tag "API2" instead of going through the default
        // handler; Unit.INSTANCE is the result the Kotlin callback type needs from Java.
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        // The session id must be stored before getLoginInfo, because both the profile load and the
        // save form carry it.
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                            + "\"user_info\":{\"user_id\":42,\"gender\":2,\"is_authenticated\":true}}}")
                    .answer("user/rand_nickname", "{\"result\":1,\"code\":0,\"data\":{\"nickname\":\"晚风\"}}")
                    .answer("user/complete_register_step2", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            // The sign-in has loaded the new user's profile (handleProfileResponse then opens this page).
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c));
            // Every NavigationHost call on this proxy returns null, so any routing the page or
            // login flow asks for does nothing.
            ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                    new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> null);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SetBasicProfilePage page = new SetBasicProfilePage();
            Bundle args = new Bundle();
            // canGoBack is false, as after sign-up, when this page is reached directly.
            args.putBoolean("canGoBack", false);
            page.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "setBasicProfile").commitNow();
            EditText nickname = page.requireView().findViewById(R.id.nicknameEditText);
            // server.forms.toString() is the failure message, so a timeout prints every request
            // the server recorded.
            assertTrue(server.forms.toString(), MainClock.await(() -> "晚风".contentEquals(nickname.getText())));
            // The nickname request carries sex=2, taken from gender 2 in the loaded profile, and
            // an empty nickname.
            assertEquals("sex=2&nickname=", server.lastForm("user/rand_nickname"));

            page.requireView().findViewById(R.id.savebutton).performClick();

            // forms maps each path to its requests in order, so two profile requests mean the
            // getLoginInfo call plus the reload after saving.
            assertTrue(server.forms.toString(), MainClock.await(() -> server.lastForm("user/complete_register_step2") != null
                    && server.forms.get("profile/titan/info").size() == 2)); // then the profile is reloaded
            String saved = server.lastForm("user/complete_register_step2");
            // Nothing was typed for age, so 18 is the page's own value. "avatar_path=&" shows the
            // avatar field is sent empty and followed by another field. The nickname is compared
            // URL-encoded in UTF-8, as form bodies encode it.
            assertTrue(saved, saved.contains("sid=sid-7") && saved.contains("age=18") && saved.contains("avatar_path=&")
                    && saved.contains("sex=2") && saved.contains("nickname=" + java.net.URLEncoder.encode("晚风", "UTF-8")));
        }
    }
}
