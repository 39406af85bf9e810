/*
 * Declares callbacks through which an implementer receives new Location values and provider status
 * changes.
 */
package location;

import android.location.Location;
import android.os.Bundle;

public interface LocationUpdateListener {

    void onLocationChanged(Location location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
