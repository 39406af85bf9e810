/*
 * Checks the overlay on another user's page for a female viewer: it is GONE when the page opens,
 * turns VISIBLE later and goes GONE again. The viewer's own profile is stubbed with gender 2 and
 * loaded through LoginManager first, so isFemale is true before the page opens. The overlay's
 * state is then polled with MainClock.await, which lets its timed show and hide happen.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

import app.login.LoginManager;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * J11 on another user's page (route `user`): a woman who stays on it 2 s sees the "you watched me so long" overlay
 * with the user's avatar (WatchMeSoLongCoroutine), which goes again after 5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageWatchedMeLongTest {

    @Test
    public void aWomanWhoStaysSeesTheOverlayThenItGoes() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                    + "\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\"},\"photo_list1\":[],\"in_black_list\":false}}")
                    .answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},"
                            + "\"strategy\":{},\"user_info\":{\"user_id\":42,\"gender\":2}}}")
                    .install();
            // getLoginInfo is a suspending call. It is run to completion here so the profile reply
            // is in place before isFemale is read.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c));
            assertTrue(LoginManager.isFemale());
            RouterHost host = ThemedRouterHost.start();
            UserDetailFragment page = host.openOver("user", Map.of("userInfo", new UserInfo(77L, "Gus")),
                    UserDetailFragment.class, new ArrayList<>());
            View overlay = page.requireView().findViewById(R.id.watch_me_so_long_overlay_root);
            // This check runs right after opening, before any wait, so it shows the overlay is not
            // visible at once.
            assertEquals(View.GONE, overlay.getVisibility());

            assertTrue(MainClock.await(() -> overlay.getVisibility() == View.VISIBLE));
            assertTrue(MainClock.await(() -> overlay.getVisibility() == View.GONE));
        }
    }
}
