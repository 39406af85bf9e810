/*
 * Location callback that first saves a non-null fix to the default MmkvStore as JSON and then
 * passes the location on to onLocation. A null location skips the save but is still forwarded. The
 * stored entry overwrites the previous one, so only the latest fix is kept.
 */
package location;

import android.location.Location;

import org.json.JSONObject;

import app.storage.MmkvStore;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CacheLocationAction extends Lambda implements Function1 {
    public final Function1<Location, Unit> onLocation;
    
      public CacheLocationAction(Function1<? super Location, Unit> onLocation) {
    super(1);
    this.onLocation = (Function1<Location, Unit>) onLocation;
}

@Override
public final Object invoke(Object obj) {
    Location it = (Location) obj;
    
    try {
        Lazy lazy2 = EasyLocation.lock;
        
        // The null check covers caching only; onLocation below runs for null locations as well.
        if (it != null) {
            double lat = it.getLatitude();
            double lon = it.getLongitude();
            String provider = it.getProvider();
            String providerStr = provider != null ? provider : "";
            
            // Example of the stored text: {"lat":1.5,"lng":2.5,"provider":"gps"}. A null provider
            // is stored as the empty string.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("lat", lat);
            jsonObj.put("lng", lon);
            jsonObj.put("provider", providerStr);
            
            String jsonString = jsonObj.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "JSONObject().apply {\n   …vider)\n      }.toString()");
            MmkvStore.getDefault().putString("last_location_json", jsonString);
        }
        
        onLocation.invoke(it);
        return Unit.INSTANCE;
    } catch (Throwable t) {
        // JSONObject.put throws JSONException for NaN or infinite coordinates. That exception is
        // rethrown unchecked, and in that case onLocation is not called.
        throw sneakyThrow(t);
    }
}

// Rethrows checked exceptions unchanged without declaring them.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}

}
