/*
 * Wraps Android location services: reverse geocoding a coordinate, checking whether the network or
 * GPS provider is on, and starting location updates. requestLocation stores the LocationManager
 * and the caller's listener in this object's mutable fields. It delivers the last known fix at
 * once if there is one, then registers one shared LocationListenerImpl for updates. These fields
 * are process-wide, so each successful requestLocation call replaces the stored callback.
 */
package location

import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import com.blankj.utilcode.util.Utils
import java.io.IOException
import java.util.Locale
import androidx.collection.LruCache

object LocationUtils {

    /**
     * Created on first access; holds at most five entries and evicts the least recently used one
     * when a sixth is added.
     */
    val lazyCache by lazy { LruCache<Any, Any>(5) }

    /** The same address cache ([lazyCache]) as a lazy value, the form Java senders read it in. */
    @JvmField
    val addressCache: Lazy<LruCache<Any, Any>> = lazy { lazyCache }
    /**
     * Created on the first successful requestLocation and reused afterwards, so repeated calls
     * register the same listener instance.
     */
    @JvmField var locationListener: LocationListenerImpl? = null
    @JvmField var locationManager: LocationManager? = null
    @JvmField var callback: LocationUpdateListener? = null

    /**
     * Exposed as a static method so Java callers can call it without going through INSTANCE.
     */
    @JvmStatic
    fun getAddress(lat: Double, lng: Double, locale: Locale): Address? {
        val geocoder = Geocoder(Utils.getApp(), locale)
        try {
            // Asks for at most one result. The method returns null when the geocoder returns null
            // or an empty list, or throws IOException.
            val fromLocation = geocoder.getFromLocation(lat, lng, 1)
                ?: return null
            if (fromLocation.size > 0) {
                return fromLocation[0]
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun isLocationEnabled(): Boolean {
        // True when either the network or the GPS provider is enabled; disabled passive or other
        // providers do not count.
        val systemService = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return (systemService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || systemService.isProviderEnabled(LocationManager.GPS_PROVIDER))
    }


    fun requestLocation(locationUpdateListener: SingleLocationListener): Boolean {
        var str: String?
        val locationManager =
            Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        LocationUtils.locationManager = locationManager
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            callback = locationUpdateListener
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isSpeedRequired = false
            criteria.isCostAllowed = false
            criteria.isBearingRequired = false
            criteria.isAltitudeRequired = false
            criteria.powerRequirement = Criteria.POWER_LOW
            // With enabledOnly set to true, only enabled providers that suit the coarse, low-power
            // criteria are considered.
            val bestProvider = locationManager.getBestProvider(criteria, true)
            if (bestProvider != null) {
                str = bestProvider
            } else {
                // A null result falls back to an empty provider name, which is then passed to both
                // lookups below.
                str = ""
            }
            val lastKnownLocation: Location? = locationManager.getLastKnownLocation(str)
            if (lastKnownLocation != null) {
                // The cached fix reaches the caller synchronously, before any live update arrives.
                locationUpdateListener.deliverLocation(lastKnownLocation)
            }
            if (locationListener == null) {
                locationListener = LocationListenerImpl()
            }
            // Minimum interval of 100 ms and minimum distance of 0 m, so updates are not filtered
            // by movement.
            locationManager.requestLocationUpdates(str, 100L, 0f, locationListener as LocationListener)
            return true
        }
        // Reached when neither provider is enabled; callback and listener are left untouched and
        // false is returned.
        Log.d("LocationUtils", "无法定位，请打开定位服务")
        return false
    }

}
