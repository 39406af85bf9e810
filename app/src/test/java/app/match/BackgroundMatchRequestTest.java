package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.route.LoginStore;
import app.storage.MmkvStore;
import cn.jalvatra.android.MainActivity;
import testsupport.FormServer;

/**
 * H7/H1 background matching: a voice match (type 1, as the voice match page starts it on its host, MainActivity)
 * sends each try as the app's match request (reportMatch → sns/titan/match) from the user's position
 * (here the saved fix, the location service being off), with the try count and the session as its token.
 * MainActivity is only made, not started: its start stops at the signing check.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMatchRequestTest {

    @Test
    public void aVoiceMatchTryIsSentAsTheMatchRequest() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/match", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"match_result\":-1}}")
                    .install();
            LoginStore.getLoginStore().putString("sid", "sid-7");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
            MmkvStore.getDefault().putString("last_location_json", "{\"provider\":\"gps\",\"lat\":30.5,\"lng\":120.25}");

            MainActivity host = Robolectric.buildActivity(MainActivity.class).get();
            BgMatchHolder.INSTANCE.startMatch(host, 1);
            try {
                FormServer.awaitMain(() -> !server.forms.get("sns/titan/match").isEmpty());
                Map<String, String> form = server.form("sns/titan/match");
                assertEquals("sid-7", form.get("sid"));
                assertEquals("30.5", form.get("latitude"));
                assertEquals("120.25", form.get("longitude"));
                assertEquals("1", form.get("number_of_times"));
                assertFalse(BgMatchHolder.INSTANCE.getMatchSessionId().isEmpty());
                assertEquals(BgMatchHolder.INSTANCE.getMatchSessionId(), form.get("token"));
            } finally {
                BgMatchHolder.stopMatch();
            }
        }
    }
}
