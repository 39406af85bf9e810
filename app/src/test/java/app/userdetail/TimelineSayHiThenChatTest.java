package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.fragmentstack.RouterHostActivity;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.ChatLaunches;
import testsupport.FormServer;
import testsupport.ListRows;

/**
 * J4 say hi from the user page's timeline tab (as ProfilePagerAdapter makes it): the say-hi effect on Ann's moment
 * greets her (sns/titan/sayhi); once greeted, the effect's next tap asks for her chat (checkAuth 33), no second greeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TimelineSayHiThenChatTest {

    @Test
    public void aGreetedOwnersMomentOpensTheChat() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        LoginStore.getLoginStore().putLong("uid", 77L);
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":1,\"enter_conversation\":1}", AclInfo.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<Long> chatsAsked = ChatLaunches.record();
        try (FormServer server = new FormServer()) {
            server.answer("sns/feed/list_by_user", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                    + "\"list\":[{\"id\":31,\"content\":\"sea\",\"user_info\":{\"user_id\":5,\"nickname\":\"Ann\"}}]}}");
            server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHostActivity host = RouterHostActivity.start();
            UserTimelineFragment tab = new UserTimelineFragment();
            Bundle args = new Bundle();
            args.putLong("user_id", 5L);
            args.putBoolean("showSayHiBtn", true);
            tab.setArguments(args);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            RecyclerView list = tab.recyclerView;
            assertTrue(FormServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
            LocationManager locations = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            ListRows.laidOutRow(list, 0).findViewById(R.id.sayhiToChatSvgaImage).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(30.5);
            here.setLongitude(120.25);
            shadowOf(locations).simulateLocation(here);
            assertTrue(FormServer.await(() -> server.lastForm("sns/titan/sayhi") != null));
            assertEquals("5", server.form("sns/titan/sayhi").get("user_ids"));
            // the greeting's answer is in (her moments marked greeted) before the next tap
            assertTrue(FormServer.await(() -> Boolean.TRUE.equals(tab.getViewModel().getSaidHi().getValue())));

            FormServer.idleFor(600); // the effect takes taps again after 500 ms
            ListRows.laidOutRow(list, 0).findViewById(R.id.sayhiToChatSvgaImage).performClick();
            FormServer.idleFor(1500);
            assertEquals(Collections.singletonList(5L), chatsAsked);
            assertEquals(1, server.forms.get("sns/titan/sayhi").size());
        }
    }
}
