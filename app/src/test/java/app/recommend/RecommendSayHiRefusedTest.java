package app.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.AclManager;
import app.launcher.PlaygroundUtils;
import app.route.LoginStore;
import cn.jalvatra.android.config.AclInfo;
import cn.jalvatra.android.theme.kingkong.local.recommend.UsersRecommendController;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * G7's greet refused: when the server refuses the action button's say-hi (sns/titan/sayhi), its message is shown
 * and the user stays ungreeted, so the button still offers the greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendSayHiRefusedTest {

    @Test
    public void aRefusedGreetingShowsTheServersMessageAndLeavesTheUserUngreeted() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        PlaygroundUtils.latitude = "22.5";
        PlaygroundUtils.longitude = "113.9";
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":1}", AclInfo.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try (FormServer server = new FormServer()) {
            server.answer("sns/texas/recommend", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,"
                    + "\"users\":[{\"user_id\":41,\"nickname\":\"Xi\"},{\"user_id\":42,\"nickname\":\"Yu\"}]}}")
                    .answer("sns/titan/sayhi", "{\"code\":4301,\"result\":0,\"msg\":\"Greetings used up today\"}")
                    .install();

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            UsersRecommendFragment page = new UsersRecommendFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "recommend").commitNow();
            FormServer.awaitMain(() -> page.recyclerView.getAdapter().getItemCount() == 2);

            LocationManager locations = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ((UsersRecommendController) page.getController()).getOnItemActionClick()
                    .invoke(page.getViewModel().userList.getValue().get(1));
            ShadowLooper.idleMainLooper();
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(22.25);
            here.setLongitude(113.75);
            shadowOf(locations).simulateLocation(here);

            FormServer.awaitMain(() -> "Greetings used up today".equals(FormServer.toast()));
            assertEquals("42", server.form("sns/titan/sayhi").get("user_ids"));
            FormServer.idleFor(200);
            assertFalse(page.getViewModel().userList.getValue().get(1).getHasSayHi());
            assertFalse(page.getViewModel().userList.getValue().get(0).getHasSayHi());
            assertEquals(1, server.forms.get("sns/titan/sayhi").size());
            assertTrue(page.recyclerView.getAdapter().getItemCount() == 2);
        }
    }
}
