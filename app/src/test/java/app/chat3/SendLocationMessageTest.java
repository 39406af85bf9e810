/*
 * Checks that the chat page's location button, with location already allowed, sends the phone's
 * position as a location message. It grants both location permissions, turns location and both
 * providers on through Robolectric's location shadow, and opens chat 9 with Lin (user 77). Once
 * the page has the chat, it clicks the button and waits for a location listener. It then delivers
 * one GPS fix and a copy of it from the network provider. Last, it checks the single
 * ChatMessageSend for type, coordinates, receiver and chat.
 */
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
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/** D5: the location button (location allowed) locates the phone and sends the position as a location message. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class SendLocationMessageTest extends ImServerTestBase {
    @Test
    public void theLocatedPositionIsSent() throws Exception {
        // Both permissions are granted up front, so the click raises no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager phone = shadowOf(locations);
        // Location is on and both GPS and network are enabled, so the page finds a working
        // provider whichever it asks for.
        phone.setLocationEnabled(true);
        phone.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        phone.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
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
        // The phone's fix, once the page asks for one.
        assertTrue(FormServer.await(() -> !phone.getLocationUpdateListeners().isEmpty()));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        // Stamped with the current time, so the fix carries a real timestamp rather than zero.
        here.setTime(System.currentTimeMillis());
        phone.simulateLocation(here);
        // The same coordinates again under the network provider. The page gets 31.2, 121.5
        // whichever provider it listens on.
        Location net = new Location(here);
        net.setProvider(LocationManager.NETWORK_PROVIDER);
        phone.simulateLocation(net);

        // Waits for exactly one send. If a second fix caused a second send, the count would pass 1
        // and the wait would not succeed on it.
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        ChatMessage sent = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals(ChatMessageType.CMT_Location, sent.getType());
        // A tolerance of 1e-9 allows for small floating-point rounding between the fix and the
        // message.
        assertEquals(31.2, sent.getContent().getLocation().getLatitude(), 1e-9);
        assertEquals(121.5, sent.getContent().getLocation().getLongitude(), 1e-9);
        // The receiver is the peer, 77, and the message belongs to chat 9.
        assertEquals(77, sent.getReceiverId());
        assertEquals(9, sent.getChatId());
    }
}
