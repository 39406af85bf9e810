package location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * The one system listener LocationUtils registers: it hands each fix and status change to the
 * listener of the current request (LocationUtils.callback), if any.
 */
public final class LocationListenerImpl implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        LocationUpdateListener callback = LocationUtils.callback;
        if (callback != null) {
            callback.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationUpdateListener callback = LocationUtils.callback;
        if (callback != null) {
            callback.onStatusChanged(provider, status, extras);
        }
    }
}
