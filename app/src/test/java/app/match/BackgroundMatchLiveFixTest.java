/*
 * Runs one background voice match with both location providers on and a simulated fix, and checks
 * that the sns/titan/match form carries that fix's coordinates. The session id is stored first,
 * the permissions are granted and the providers enabled before the fix is simulated. The match is
 * started on an un-started MainActivity and stopped in a finally block.
 */
package app.match;

import static org.junit.Assert.assertEquals;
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

import app.route.LoginStore;
import cn.jalvatra.android.MainActivity;
import testsupport.FormServer;

/**
 * H7/H1 background matching with the location service on: StartMatchTask asks EasyLocation for the position from its
 * background dispatcher; the phone's fix (Robolectric's LocationManager) goes out with the match request
 * (sns/titan/match). MainActivity is only made, not started: its start stops at the signing check.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMatchLiveFixTest {

    @Test
    public void theMatchRequestCarriesThePhonesFix() throws Exception {
        try (FormServer server = new FormServer()) {
            // match_result -1 is the reply the server gives to each try here.
            server.answer("sns/titan/match", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"match_result\":-1}}")
                    .install();
            // The stored sid gives the request a session to send.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            // Both location permissions are granted, so the position can be read from the
            // providers.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            // The same fix goes to GPS and network, so whichever provider answers gives 31.25 and
            // 121.5.
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = new Location(provider);
                fix.setLatitude(31.25);
                fix.setLongitude(121.5);
                fix.setTime(System.currentTimeMillis());
                shadowOf(locations).simulateLocation(fix);
            }

            // get() without setup only constructs the activity; its start is not run.
            MainActivity host = Robolectric.buildActivity(MainActivity.class).get();
            // 1 is the voice match type.
            BgMatchHolder.INSTANCE.startMatch(host, 1);
            try {
                // Waits until at least one match form has been recorded.
                FormServer.awaitMain(() -> !server.forms.get("sns/titan/match").isEmpty());
                Map<String, String> form = server.form("sns/titan/match");
                // The doubles are sent as their plain string forms, "31.25" and "121.5".
                assertEquals("31.25", form.get("latitude"));
                assertEquals("121.5", form.get("longitude"));
            } finally {
                // Stopping in finally keeps the background match from outliving this test even
                // when an assertion fails.
                BgMatchHolder.stopMatch();
            }
        }
    }
}
