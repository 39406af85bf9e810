/*
 * Tests the recommended users grid's greeting path. openGrid signs in, sets a stored position,
 * grants greeting and location, adds the fragment to a RouterHost and waits for two users. greet
 * invokes the controller's action callback and then feeds in a GPS fix. The test checks that the
 * recommend request carried page 1 and the stored latitude. It also checks that the greeting sent
 * user 42 with the fresh GPS latitude and marked only that user. Both helpers are static and are
 * reused by the other grid tests in this package.
 */
package app.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;

import app.config.AclManager;
import app.launcher.PlaygroundUtils;
import testsupport.FormServer;
import app.route.LoginStore;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import cn.jalvatra.android.theme.kingkong.local.recommend.UsersRecommendController;
import testsupport.RouterHost;

/**
 * G7: the texas recommended users grid loads sns/texas/recommend at the stored position; the action
 * button of a user not followed gets the location, greets the user (sns/titan/sayhi, when the
 * ACL permits greeting) and marks the user as greeted.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendActionSayHiTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        // Installed before each test, so that the grid's first request already goes to this
        // server.
        server = new FormServer().install();
    }

    @After
    public void releaseServices() throws Exception {
        server.close();
    }

    /**
     * Signed in, at the stored position 22.5, 113.9, with greeting allowed and location granted: the grid, as its tab
     * adds it, once it shows its two users.
     */
    static UsersRecommendFragment openGrid() throws InterruptedException {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        PlaygroundUtils.latitude = "22.5";
        PlaygroundUtils.longitude = "113.9";
        // Only greet is granted here; a test that needs more permissions replaces aclInfo after
        // calling this.
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":1}", AclInfo.class);
        // Both location permissions are granted up front, so the location request that greet
        // triggers runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // The fragment is added straight into the activity's content under the tag recommend, not
        // opened through a route.
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        UsersRecommendFragment page = new UsersRecommendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "recommend").commitNow();
        FormServer.awaitMain(() -> page.recyclerView.getAdapter().getItemCount() == 2);
        return page;
    }

    /** Taps user's action button; the page then gets a GPS fix at 22.25, 113.75. */
    static void greet(UsersRecommendFragment page, UserInfo user) {
        LocationManager locations = (LocationManager) page.requireActivity().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the tap, so the location request started by the
        // action has a provider to listen on.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((UsersRecommendController) page.getController()).getOnItemActionClick().invoke(user);
        // Runs the main-thread work posted by the tap, so the listener is registered before the
        // fix is simulated; a fix sent before that would reach no listener.
        ShadowLooper.idleMainLooper();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.25);
        here.setLongitude(113.75);
        // 22.25 differs from the stored 22.5, so the say-hi form's latitude shows whether the
        // fresh fix was used.
        shadowOf(locations).simulateLocation(here);
    }

    @Test
    public void theActionButtonGreetsTheUserAndMarksIt() throws Exception {
        server.answer("sns/texas/recommend", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,"
                + "\"user_list\":[{\"user_id\":41,\"nickname\":\"Xi\"},{\"user_id\":42,\"nickname\":\"Yu\"}]}}");
        server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        UsersRecommendFragment page = openGrid();
        // The first load asks for page 1 with the stored latitude, not a GPS fix.
        assertEquals("1", server.form("sns/texas/recommend").get("page"));
        assertEquals("22.5", server.form("sns/texas/recommend").get("latitude"));

        UserInfo second = page.getViewModel().userList.getValue().get(1);
        assertFalse(second.getHasSayHi());
        greet(page, second);

        FormServer.awaitMain(() -> page.getViewModel().userList.getValue().get(1).getHasSayHi());
        Map<String, String> greeted = server.form("sns/titan/sayhi");
        assertEquals("42", greeted.get("user_ids"));
        // startsWith is used because the latitude is written from a double and may carry more
        // digits.
        assertTrue(greeted.get("latitude").startsWith("22.25"));
        assertFalse(page.getViewModel().userList.getValue().get(0).getHasSayHi());
    }
}
