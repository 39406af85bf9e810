package location;

import android.location.Location;
import android.util.Log;

import bd.k_2;

import java.util.List;

public final class LocationDeniedAction extends bd.l_2 implements ad.p_2 {
    public final ad.l_2<Location, pc.m_2> onLocation;
    public final Location location;

    public LocationDeniedAction(ad.l_2<? super Location, pc.m_2> onLocation, Location location) {
        super(2);
        this.onLocation = (ad.l_2<Location, pc.m_2>) onLocation;
        this.location = location;
    }

    @Override
    public final Object z(Object obj, Object obj1) {
        final List list1 = (List) obj;
        List list2 = (List) obj1;
        k_2.f(list1, "df");
        k_2.f(list2, "d");
        Log.i("EasyLocation", "Location permission denied!");
        this.onLocation.m(this.location);
        return pc.m_2.a;
    }
}
