package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.auth.AuthUtilsKt;
import app.config.AclManager;
import app.dialog.ConfirmDialog;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Say hi from the user's page (J4, the timeline tab's greet handler; checkAuth 40): while the ACL
 * refuses greeting, the refusal dialog shows and no greeting goes out; once allowed, a greeting the server refuses
 * shows the server's message and the page is not told the user was greeted.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageSayHiRulesTest {

    @Test
    public void aRefusedCheckSendsNothingAndARefusedGreetingShowsTheServersMessage() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"id\":301,\"content\":\"At the beach\",\"timestamp\":1700000000,\"like_total\":4,"
                    + "\"user_info\":{\"user_id\":77,\"nickname\":\"Lin\",\"sex\":2}}],\"page\":1,\"limit\":20}}")
                    .answer("sns/titan/sayhi", "{\"code\":4002,\"result\":0,\"msg\":\"Greeted too often today\"}")
                    .install();
            AclManager.aclInfo = new Gson().fromJson("{\"greet\":-4}", AclInfo.class);
            RouterHost host = ThemedRouterHost.start();
            // the dialog closes onto the router's page below it (the user page in the app; here the loading overlay)
            host.router().pushRoute("loading", null, null, null);
            // the user page's timeline tab, as ProfilePagerAdapter makes it (its say-hi callback tells the page)
            UserTimelineFragment tab = new UserTimelineFragment();
            Bundle args = new Bundle();
            args.putLong("user_id", 77L);
            args.putBoolean("showSayHiBtn", true);
            tab.setArguments(args);
            AtomicInteger pageTold = new AtomicInteger();
            tab.onSayHiClick = () -> {
                pageTold.incrementAndGet();
                return kotlin.Unit.INSTANCE;
            };
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            FormServer.awaitMain(() -> server.lastForm("sns/feed/list_by_user") != null);

            // the tab's greet handler (what its moments' greet button runs)
            tab.sayHi(77L);
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class).getView() != null));
            assertEquals(host.getString(R.string.function_not_allow_tip, AuthUtilsKt.getFuncName(40)),
                    ((TextView) host.find(ConfirmDialog.class).requireView().findViewById(R.id.contentText)).getText().toString());
            FormServer.idleFor(300);
            assertNull(server.lastForm("sns/titan/sayhi"));
            host.find(ConfirmDialog.class).onBackPressed();
            assertTrue(FormServer.await(() -> host.find(ConfirmDialog.class) == null));

            AclManager.aclInfo = new Gson().fromJson("{\"greet\":1}", AclInfo.class);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager locations = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ShadowToast.reset();
            tab.sayHi(77L);
            ShadowLooper.idleMainLooper();
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.25);
            here.setLongitude(121.5);
            shadowOf(locations).simulateLocation(here);

            FormServer.awaitMain(() -> server.lastForm("sns/titan/sayhi") != null);
            assertEquals("77", server.form("sns/titan/sayhi").get("user_ids"));
            // ToastUtils shows its text in its own toast view.
            assertTrue(FormServer.await(() -> "Greeted too often today".equals(FormServer.toast())));
            FormServer.idleFor(300);
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals(0, pageTold.get());
            assertTrue(tab.getViewModel().getSaidHi().getValue() != Boolean.TRUE);
        }
    }
}
