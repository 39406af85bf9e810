package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageSendRequest;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D5 with a fix the phone already knows: the location button sends that position at once, and once it has gone out
 * the app no longer asks the phone for location updates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class LocationFixReleasedTest extends ImServerTestBase {
    @Test
    public void aKnownFixIsSentAndTheUpdatesEnd() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager phone = shadowOf(locations);
        phone.setLocationEnabled(true);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            phone.setProviderEnabled(provider, true);
            Location known = new Location(provider);
            known.setLatitude(30.6);
            known.setLongitude(104.1);
            known.setTime(System.currentTimeMillis());
            phone.setLastKnownLocation(provider, known);
        }
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat);
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));

        page.requireView().findViewById(R.id.location).performClick();

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        ChatMessage sent = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals(30.6, sent.getContent().getLocation().getLatitude(), 1e-9);
        FormServer.idleFor(200);
        assertTrue("still listening to the phone's location: " + phone.getLocationUpdateListeners(),
                phone.getLocationUpdateListeners().isEmpty());
    }
}
