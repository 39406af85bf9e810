package location;

import android.location.Location;
import android.util.Log;

public final class LocationSettingsOffAction extends bd.l_2 implements ad.a_2 {
    public final ad.l_2<Location, pc.m_2> onLocation;
    public final Location location;

    public LocationSettingsOffAction(ad.l_2<? super Location, pc.m_2> onLocation, Location location) {
        super(0);
        this.onLocation = (ad.l_2<Location, pc.m_2>) onLocation;
        this.location = location;
    }

    @Override
    public final Object C() {
        Log.i("EasyLocation", "Please turn on you location");
        this.onLocation.m(this.location);
        return pc.m_2.a;
    }
}
