/*
 * Two-list callback for a denied location permission. It requires both lists to be non-null, logs
 * the denial and delivers the location captured at construction to onLocation.
 */
package location;

import android.location.Location;
import android.util.Log;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDeniedAction extends Lambda implements Function2 {
    public final Function1<Location, Unit> onLocation;
    public final Location location;

    public LocationDeniedAction(Function1<? super Location, Unit> onLocation, Location location) {
        super(2);
        this.onLocation = (Function1<Location, Unit>) onLocation;
        this.location = location;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        final List list1 = (List) obj;
        List list2 = (List) obj1;
        Intrinsics.checkNotNullParameter(list1, "df");
        Intrinsics.checkNotNullParameter(list2, "d");
        Log.i("EasyLocation", "Location permission denied!");
        // The lists are checked but not read. The caller gets the same stored location whatever
        // was denied.
        this.onLocation.invoke(this.location);
        return Unit.INSTANCE;
    }
}
