package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import app.config.AclManager;
import app.route.LoginStore;
import cn.jalvatra.android.config.AclInfo;

/** A say-hi greeting as the user gives it: signed in, allowed to greet, location granted; the tap greets from a GPS fix. */
public final class SayHiGreeting {
    private SayHiGreeting() {
    }

    /** Signs the app in (sid-7) with greet and enter_conversation allowed (ACL) and the location permissions granted. */
    public static void allow() {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":1,\"enter_conversation\":1}", AclInfo.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Turns GPS on, taps sayHi, then hands the app's location request a fix (30.5, 120.25); returns the form of the
     * greeting (sns/titan/sayhi) once server has it.
     */
    public static Map<String, String> greet(FormServer server, View sayHi) throws InterruptedException {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        sayHi.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(120.25);
        shadowOf(locations).simulateLocation(here);
        if (!FormServer.await(() -> server.lastForm("sns/titan/sayhi") != null)) throw new AssertionError("no greeting");
        return server.form("sns/titan/sayhi");
    }
}
