/*
 * Callback for disabled location settings. It logs the state and delivers the location captured at
 * construction to onLocation.
 */
package location;

import android.location.Location;
import android.util.Log;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LocationSettingsOffAction extends Lambda implements Function0 {
    public final Function1<Location, Unit> onLocation;
    public final Location location;

    public LocationSettingsOffAction(Function1<? super Location, Unit> onLocation, Location location) {
        super(0);
        this.onLocation = (Function1<Location, Unit>) onLocation;
        this.location = location;
    }

    @Override
    public final Object invoke() {
        Log.i("EasyLocation", "Please turn on you location");
        // The stored location is delivered so the caller still gets a result when no new fix can
        // be made.
        this.onLocation.invoke(this.location);
        return Unit.INSTANCE;
    }
}
