/*
 * Drives the saved-session start against a local FormServer that has canned replies for the
 * profile, user-config and layout endpoints. A proxy router answers every awaitRoute with TRUE. A
 * saved sid, granted location permissions and a short locate timeout are set before the start,
 * because the start reads all three. The autoLogin helper launches the start coroutine on the main
 * dispatcher and collects whichever callback fires into a list. The test waits for that list, then
 * checks the outcome, the one route asked, the form fields sent and the stored user id.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.LoginStore;
import location.EasyLocation;
import testsupport.FormServer;
import testsupport.MainClock;
import testsupport.RouterHost;

/**
 * A5: with a saved session the start refreshes the profile (profile/titan/info), the user config (config/user,
 * scene "login") and the layout (config/layout); a profile whose register step is done opens "setBasicProfile", and
 * once that answers the login goes on to home.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    /**
     * Starts the auto-login (refreshUserInfoAndLoginSuccess, "auto") on host; its outcome (failure or home) goes in the
     * list returned.
     */
    static List<Object> autoLogin(RouterHost host) {
        // Dispatchers.Main posts the launched block instead of running it now, so this list is
        // returned empty and filled later, once the main looper runs.
        List<Object> outcome = new ArrayList<>();
        // Both callbacks are suspend lambdas taking a Continuation; they write to the same list,
        // so its first element shows which path the start took.
        Function2<Object, Continuation<? super Unit>, Object> onFailure = (failure, c) -> {
            outcome.add(failure);
            return Unit.INSTANCE;
        };
        Function2<Object, Continuation<? super Unit>, Object> onSuccess = (home, c) -> {
            outcome.add(home);
            return Unit.INSTANCE;
        };
        // GlobalScope ties the job to no test object, so the only way its result gets back to the
        // test is through the list.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) ->
                UtilsKtKt.refreshUserInfoAndLoginSuccess(host, "auto", (kotlin.jvm.functions.Function2) onFailure,
                        (kotlin.jvm.functions.Function2) onSuccess, c));
        return outcome;
    }

    @Test
    public void theSavedSessionRefreshesProfileAndConfigThenGoesHome() throws Exception {
        try (FormServer server = new FormServer()) {
            // The profile reply carries user_id 42, checked at the end, and the
            // register_step_status that leads to the setBasicProfile route.
            server.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{"
                    + "\"audit_status_info\":{},\"strategy\":{},\"register_step_status\":2,"
                    + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}")
                    .answer("config/user", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{}}")
                    .answer("config/layout", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"layout\":{}}}")
                    .install();
            // Saved before the start, so each of the three requests should carry sid=sid-7.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            // Granting both permissions up front lets the locate step run without showing a system
            // prompt.
            shadowOf(host.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
            // Caps at 200 ms how long the locate step may wait, so the start doesn't hold the test
            // up.
            EasyLocation.locateTimeout = 200L;
            List<String> asked = new ArrayList<>();
            ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                    new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                        // Each awaitRoute records its route name and answers TRUE, so the start
                        // goes on as if the route's page had finished.
                        if (method.getName().equals("awaitRoute")) {
                            asked.add((String) args[0]);
                            return Boolean.TRUE; // the basic profile was saved
                        }
                        // A method returning primitive boolean can't take null (unboxing would
                        // throw), so it gets FALSE; everything else gets null.
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    });
            List<Object> outcome = autoLogin(host);

            // Waits until either callback has fired.
            assertTrue(MainClock.await(() -> !outcome.isEmpty()));
            // The outcome is the assertion message, so a failure object shows up if home was not
            // reached.
            assertTrue(String.valueOf(outcome.get(0)), outcome.get(0) instanceof HomeNavigator);
            // List equality means setBasicProfile was the one and only route awaited.
            assertEquals(List.of("setBasicProfile"), asked);
            assertTrue(server.lastForm("profile/titan/info").contains("sid=sid-7"));
            String config = server.lastForm("config/user");
            assertTrue(config, config.contains("sid=sid-7") && config.contains("scene=login"));
            assertTrue(server.lastForm("config/layout").contains("sid=sid-7"));
            // The id comes from the user_info of the profile reply.
            assertEquals(Long.valueOf(42L), LoginManager.INSTANCE.userIdOrNull());
        }
    }
}
