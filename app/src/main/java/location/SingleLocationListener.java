/*
 * Location listener that passes each fix to its own callback. In single-shot mode, it first
 * unregisters the shared LocationUtils listener and clears the shared manager, listener and
 * callback statics. deliverLocation and onLocationChanged run the same steps and differ only in
 * their log line and level. Because this.callback is held by the instance, it still runs after the
 * shared statics are cleared.
 */
package location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SingleLocationListener implements LocationUpdateListener {
    public final boolean singleShot;
    public final Function1<Location, Unit> callback;

    public SingleLocationListener(Function1 callback, boolean singleShot) {
        this.singleShot = singleShot;
        this.callback = callback;
    }
    public final void deliverLocation(Location location) {
        android.util.Log.i("EasyLocation", "getLastKnownLocation " + location);
        if (this.singleShot) {
            LocationManager locationManager = LocationUtils.locationManager;
            if (locationManager != null) {
                LocationListenerImpl locationListenerImpl = LocationUtils.locationListener;
                if (locationListenerImpl != null) {
                    // removeUpdates runs before the listener is nulled, so no further fixes arrive
                    // for this request.
                    locationManager.removeUpdates(locationListenerImpl);
                    LocationUtils.locationListener = null;
                }
                // The manager is cleared even when no listener was registered, so a later request
                // has to set it up again.
                LocationUtils.locationManager = null;
            }
            if (LocationUtils.callback != null) {
                LocationUtils.callback = null;
            }
        }
        // This is the instance's own callback, unaffected by clearing LocationUtils.callback
        // above.
        Function1<Location, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(location);
        }
    }
    @Override
    public final void onLocationChanged(Location location) {
        android.util.Log.d("EasyLocation", "onLocationChanged " + location);
        if (this.singleShot) {
            LocationManager locationManager = LocationUtils.locationManager;
            if (locationManager != null) {
                LocationListenerImpl locationListenerImpl = LocationUtils.locationListener;
                if (locationListenerImpl != null) {
                    // The same unregister-then-null order as in deliverLocation, so the first live
                    // fix ends a single-shot request.
                    locationManager.removeUpdates(locationListenerImpl);
                    LocationUtils.locationListener = null;
                }
                LocationUtils.locationManager = null;
            }
            if (LocationUtils.callback != null) {
                LocationUtils.callback = null;
            }
        }
        Function1<Location, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(location);
        }
    }
    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
        // Status changes are only logged and never reach the callback.
        android.util.Log.i("EasyLocation", "onLocationStatusChanged " + str + " " + i + " " + bundle);
    }
}
