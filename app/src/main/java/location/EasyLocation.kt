package location

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.result.Result
import app.storage.MmkvStore
import com.blankj.utilcode.util.PermissionUtils
import org.json.JSONObject
import pub.fury.meta.Failure

/**
 * One-shot location for the screens that need the user's position (say-hi, matching, nearby
 * lists, the profile's location): asks for the location permission (explaining why with the
 * caller's reason when the user refused before), then takes one fix from LocationUtils. Every
 * path answers the caller exactly once: with the fix, or with the last saved fix (null when there
 * is none) when the permission is refused, location is off, or no fix comes within
 * [locateTimeout]. Each fix is saved (CacheLocationAction) for the next fallback.
 */
object EasyLocation {

    /** Guards the answer of a request, so that the fix, the timeout and a refusal answer once. */
    @JvmField
    val lock: Lazy<Any> = lazy { Any() }

    @JvmField
    val instance: Lazy<Any> = lock

    @JvmField
    val lazyInstance: Lazy<Any> = lock

    /** How long to wait for a fix, in milliseconds. */
    @JvmField
    var locateTimeout: Long = 15_000L

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The fix CacheLocationAction saved last, or null. */
    @JvmStatic
    fun lastLocation(): Location? {
        val json = MmkvStore.default.getString("last_location_json", null) ?: return null
        return try {
            val obj = JSONObject(json)
            Location(obj.optString("provider")).apply {
                latitude = obj.getDouble("lat")
                longitude = obj.getDouble("lng")
            }
        } catch (e: Exception) {
            Log.i("EasyLocation", "bad saved location $json")
            null
        }
    }

    /**
     * Gets the location for [context]. [reason] is shown when the permission was refused before
     * (unless [onRequest] takes over that step); an empty reason skips asking again and answers
     * with the saved fix.
     */
    @JvmStatic
    @JvmOverloads
    fun getLocation(
        context: Context,
        reason: String = "",
        onRequest: ((PermissionUtils.OnRationaleListener.ShouldRequest) -> Unit)? = null,
        onLocation: (Location?) -> Unit
    ) {
        // The permission request and LocationManager's updates need the main looper; a background
        // match (StartMatchTask) asks from its own thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { getLocation(context, reason, onRequest, onLocation) }
            return
        }
        val saved = lastLocation()
        var answered = false
        val answerOnce: (Location?) -> Unit = { location ->
            val first = synchronized(lock.value) {
                if (answered) false else {
                    answered = true
                    true
                }
            }
            if (first) onLocation(location)
        }
        PermissionUtils.permission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .rationale { _, shouldRequest ->
                EnsureLocationAction(reason.isNotEmpty(), onRequest, context, reason, answerOnce, saved)
                    .invoke(shouldRequest)
            }
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    locate(answerOnce, saved)
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                    LocationDeniedAction(answerOnce, saved).invoke(deniedForever, denied)
                }
            })
            .request()
    }

    /**
     * The form Java screens call: the location callback third and the usual default mask last
     * (the rationale step is left to EasyLocation, as when onRequest is omitted).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getLocation(context: Context, reason: String, onLocation: (Location?) -> Unit, mask: Int) =
        getLocation(context, reason, null, onLocation)

    /** The same Java form under the defaults-bridge name some Java screens call. */
    @JvmStatic
    @JvmName("getLocation\$default")
    fun getLocationDefault(context: Context, reason: String, onLocation: (Location?) -> Unit, mask: Int) =
        getLocation(context, reason, onLocation, mask)

    /**
     * [getLocation] answering as a Result, the form the location-swap dialog (app.dialog2.ExLocationModal)
     * reads: `Result.Success` with the fix, or `Result.Error` when there was none to give.
     */
    @JvmStatic
    fun getLocationResult(context: Context, onResult: Result<Location>.() -> Unit) =
        getLocation(context) { location: Location? ->
            (if (location != null) Result.Success(location) else Result.Error(Failure("location unavailable"))).onResult()
        }

    /** Same as [getLocation]. */
    @JvmStatic
    @JvmOverloads
    fun requestLocation(
        context: Context,
        reason: String = "",
        onRequest: ((PermissionUtils.OnRationaleListener.ShouldRequest) -> Unit)? = null,
        onLocation: (Location?) -> Unit
    ) = getLocation(context, reason, onRequest, onLocation)

    private fun locate(answer: (Location?) -> Unit, saved: Location?) {
        if (!LocationUtils.isLocationEnabled()) {
            LocationSettingsOffAction(answer, saved).invoke()
            return
        }
        val timeout = Runnable { LocationTimeoutAction(answer, saved).invoke() }
        mainHandler.postDelayed(timeout, locateTimeout)
        val cacheAndAnswer = CacheLocationAction { location: Location? ->
            mainHandler.removeCallbacks(timeout)
            answer(location)
        }
        LocationUtils.requestLocation(SingleLocationListener(cacheAndAnswer, true))
    }
}
