/*
 * Drives the location swap dialog on its own. Location permissions are granted and the GPS and
 * network providers are turned on in Robolectric's location manager shadow. Route exLocation is
 * opened with isConfirm false on a chat set up with the VIP shop. Tapping the location field must
 * register a location listener, and a simulated fix then passes through the PudongGeocoder shadow,
 * so the field must read locality and address line joined by a space. The dialog's confirm must
 * then open VipModal with style EX_LOC.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import app.dialog2.ExLocationModal;
import app.pay.vip.VipModal;
import cn.jalvatra.android.R;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D5: the location swap dialog (route {@code exLocation}, with the args the chat's swap button passes) locates the
 * phone on a tap of its location field, shows the fix's address there, and its confirm goes to the EX_LOC charge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ImServer.PlainPayload.class, LocationSwapRequestTest.PudongGeocoder.class})
public class LocationSwapRequestTest extends ImServerTestBase {
    /** The geocoder's answer for any fix: an address in Pudong. */
    @Implements(Geocoder.class)
    public static class PudongGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("Pudong");
            address.setAddressLine(0, "100 Century Ave");
            return List.of(address);
        }
    }

    @Test
    public void theLocatedAddressFillsTheSwapRequest() throws Exception {
        // Fine and coarse location are both granted before the dialog opens, so the tap's location
        // request runs with permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager phone = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        // Location is on and both providers are enabled, so a fix can come from whichever provider
        // the dialog uses.
        phone.setLocationEnabled(true);
        phone.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        phone.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        // openWithVipShop registers the chat, connects the app, sets a shop with one VIP plan,
        // installs the API stub and opens the chat page. The VipModal opened after confirm draws
        // on that plan.
        RouterHost host = LockedChatUnlockTest.openWithVipShop(im, boot, chat);
        // isConfirm is false and no messageId is passed, so the dialog starts a request rather
        // than answering one.
        host.router().pushRoute("exLocation", Map.of("isConfirm", false, "chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ExLocationModal.class) != null && host.find(ExLocationModal.class).getView() != null));
        TextView field = host.find(ExLocationModal.class).requireView().findViewById(R.id.et_location);

        field.performClick();
        // The tap must register a listener before any fix is simulated, because simulateLocation
        // reaches only registered listeners.
        assertTrue(FormServer.await(() -> !phone.getLocationUpdateListeners().isEmpty()));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        here.setTime(System.currentTimeMillis());
        phone.simulateLocation(here);
        // The same fix is sent again under the network provider, so the dialog receives it
        // whichever provider it listens on.
        Location net = new Location(here);
        net.setProvider(LocationManager.NETWORK_PROVIDER);
        phone.simulateLocation(net);
        // contentEquals is used because getText returns a CharSequence, not a String.
        assertTrue(FormServer.await(() -> "Pudong 100 Century Ave".contentEquals(field.getText())));

        host.find(ExLocationModal.class).requireView().findViewById(R.id.confirm).performClick();
        assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
        // The "style" argument names the charge the sheet is for.
        assertEquals("EX_LOC", host.find(VipModal.class).requireArguments().getString("style"));
    }
}
