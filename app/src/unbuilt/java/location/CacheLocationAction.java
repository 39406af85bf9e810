package location;

import android.location.Location;

import org.json.JSONObject;

import app.storage.MmkvStore;
import bd.k_2;

public final class CacheLocationAction extends bd.l_2 implements ad.l_2 {
    public final ad.l_2<Location, pc.m_2> onLocation;
    
      public CacheLocationAction(ad.l_2<? super Location, pc.m_2> onLocation) {
    super(1);
    this.onLocation = (ad.l_2<Location, pc.m_2>) onLocation;
}

@Override
public final Object m(Object obj) {
    Location it = (Location) obj;
    
    try {
        pc.i_2 lazy2 = EasyLocation.lock;
        
        if (it != null) {
            double lat = it.getLatitude();
            double lon = it.getLongitude();
            String provider = it.getProvider();
            String providerStr = provider != null ? provider : "";
            
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("lat", lat);
            jsonObj.put("lng", lon);
            jsonObj.put("provider", providerStr);
            
            String jsonString = jsonObj.toString();
            k_2.e(jsonString, "JSONObject().apply {\n   …vider)\n      }.toString()");
            MmkvStore.getDefault().putString("last_location_json", jsonString);
        }
        
        onLocation.m(it);
        return pc.m_2.a;
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

// Rethrows checked exceptions unchanged without declaring them.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}

}
