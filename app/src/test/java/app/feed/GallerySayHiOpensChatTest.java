package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AclManager;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * H13 a moment's gallery (route feedImageGallery) of a user I can't chat with yet: its say-hi button greets her
 * (sns/titan/sayhi, checkAuth 40); once greeted the say-hi button goes and the chat button shows (as the page shows
 * them for can_start_chat, which the greeting hands back as true).
 */
@RunWith(RobolectricTestRunner.class)
public class GallerySayHiOpensChatTest {

    @After
    public void dropAcl() {
        AclManager.aclInfo = null;
    }

    @Test
    public void aGreetingSwapsSayHiForChat() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":1,\"enter_conversation\":1}", AclInfo.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}").install();
            RouterHost host = ThemedRouterHost.start();
            host.router().pushRoute("feedImageGallery", Map.of("urls", new ArrayList<>(List.of("http://127.0.0.1:9/a.jpg")),
                    "thumbnails", new ArrayList<>(List.of("http://127.0.0.1:9/a_s.jpg")), "index", 0,
                    "thumbCount", 6L, "feed_id", 31L, "userId", 5L, "can_start_chat", false), null, null);
            assertTrue(FormServer.await(() -> host.find(FeedImageGalleryPage.class) != null
                    && host.find(FeedImageGalleryPage.class).getView() != null));
            View page = host.find(FeedImageGalleryPage.class).requireView();
            View sayHi = page.findViewById(R.id.gift_btn);
            View chat = page.findViewById(R.id.chat_btn);
            assertEquals(View.VISIBLE, sayHi.getVisibility());
            assertEquals(View.GONE, chat.getVisibility());
            LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            sayHi.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(30.5);
            here.setLongitude(120.25);
            shadowOf(locations).simulateLocation(here);
            assertTrue(FormServer.await(() -> server.lastForm("sns/titan/sayhi") != null));
            assertEquals("5", server.form("sns/titan/sayhi").get("user_ids"));
            FormServer.awaitMain(() -> chat.getVisibility() == View.VISIBLE);

            assertEquals(View.GONE, sayHi.getVisibility());
        }
    }
}
