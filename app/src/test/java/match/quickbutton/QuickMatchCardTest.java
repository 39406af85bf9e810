/*
 * Checks that the quick-match card sends its radar request with the phone's location once a fix
 * arrives. The test answers sns/texas/radar, stores a sid, grants both location permissions and
 * enables the GPS and network providers. It then adds QuickMatchFragment to a plain themed
 * activity, and only after that simulates a fix from each provider. It waits for the radar form
 * and checks that its latitude and longitude match the fix.
 */
package match.quickbutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import androidx.fragment.app.FragmentActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * The quick-match card: it asks sns/texas/radar for the users near the phone's fix, once the fix has come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class QuickMatchCardTest {

    /**
     * A canned radar reply with two users; the assertions below look only at the request form.
     */
    private static final String RADAR = "{\"result\":1,\"code\":0,\"data\":{\"page\":1,"
            + "\"user_list\":[{\"user_id\":81,\"nickname\":\"Ann\"},{\"user_id\":82,\"nickname\":\"Bo\"}]}}";

    @Test
    public void theNearbyUsersAreAskedAtThePhonesFix() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/texas/radar", RADAR).install();
            FormServer.forgetCachedService(app.theme.ThemeApi.Companion.getClass(), "default");
            LoginStore.getLoginStore().putString("sid", "sid-7");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.LOCATION_SERVICE);
            // Both providers are enabled so that a fix from either one is delivered.
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            screen.setTheme(R.style.AppTheme);
            screen.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new QuickMatchFragment()).commitNow();
            FormServer.idleFor(100);

            // the fix comes after the page has opened
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = new Location(provider);
                fix.setLatitude(31.25);
                fix.setLongitude(121.5);
                fix.setTime(System.currentTimeMillis());
                shadowOf(locations).simulateLocation(fix);
            }
            FormServer.awaitMain(() -> server.forms.get("sns/texas/radar") != null && !server.forms.get("sns/texas/radar").isEmpty());
            Map<String, String> form = server.form("sns/texas/radar");
            // Compared as text, so 31.25 and 121.5 must be sent without extra digits or rounding.
            assertEquals("31.25", form.get("latitude"));
            assertEquals("121.5", form.get("longitude"));
        }
    }
}
