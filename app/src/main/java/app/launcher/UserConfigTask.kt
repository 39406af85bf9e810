/*
 * Builds the user's config in three steps. It waits for a single device location, turns the
 * coordinates into an address in the chosen or system locale, and then requests the config with
 * retries. Missing coordinates or address fields are sent as empty strings. On success,
 * CallActiveFlag is synced with ConfigManager.extraInfo, and its callback fires only when the
 * value changed.
 */
package app.launcher

import android.content.Context
import android.location.Location
import android.util.Log
import app.config.ConfigManager
import app.ids.UuidHelper
import app.result.Result
import app.result.failure
import app.route.CallActiveFlag
import cn.jalvatra.android.config.UserConfig
import com.google.gson.internal.g_2
import location.EasyLocation
import location.LocationUtils
import pub.fury.blast.error.UnknownFailure
import pub.fury.meta.Failure
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object UserConfigTask {

  suspend fun init(
    context: Context,
    token: String,
  ): Result<UserConfig> {
    // Suspends until LocationCallback resumes it. The callback must fire exactly once, because
    // resuming a continuation twice throws.
    val location = suspendCoroutine<Location?> { c ->
      EasyLocation.getLocation(
        context, "",
        onLocation = LocationCallback(c)
      )
    }
    val latitude = location?.latitude
    val longitude = location?.longitude
    val address = if (latitude != null && longitude != null) {
      val lang =
        context.getSharedPreferences("language", 0).getString("CHOOSE_LANGUAGE", null)
      // A saved language tag goes to Locale's single-argument constructor. Without one, the first
      // system locale is used.
      LocationUtils.getAddress(
        latitude, longitude,
        lang?.let(::Locale)
          ?: context.resources.configuration.locales.get(0)
      )
    } else {
      null
    }

    if (g_2.b) {
      Log.d("CONFIG", "location $address")
    }

    val result = userConfig(
      latitude?.toString() ?: "",
      longitude?.toString() ?: "",
      address?.countryName ?: "",
      address?.adminArea ?: "",
      address?.locality ?: "",
      address?.getAddressLine(0) ?: "",
      token,
    )
    if (result is Result.Success) {
      val config = result.value
      // Update the flag from the extra info and notify the listener when it changed.
      val enabled = ConfigManager.extraInfo?.rp == true
      // The old value is read before the set so the change check can compare them. For example,
      // false before and true now invokes callback(true).
      val wasActive = CallActiveFlag.isActive()
      CallActiveFlag.active.set(enabled)
      if (wasActive != enabled) {
        CallActiveFlag.callback?.invoke(enabled)
      }
    }
    return result
  }

  suspend fun userConfig(
    lat: String,
    lng: String,
    country: String,
    adminArea: String,
    locality: String,
    detail: String,
    token: String,
  ): Result<UserConfig> {
    // One sign is made per call and reused on every retry.
    val sign = UuidHelper.getUuid()
    var error: Failure? = null
    // Try up to four times until a config comes back without a failure.
    repeat(4) {
      val result =
        ConfigManager.initUserConfig(
          sign, lat, lng, country, adminArea, locality, detail, token,
          "config/user"
        )
      // A result with neither a failure nor a config counts as a failed attempt. After four
      // attempts, the last failure is returned, or an UnknownFailure if there was none.
      val (err, config) = result.toPair()
      error = err
      if (error != null || config == null) {
        return@repeat
      }
      return result
    }
    return failure(error ?: UnknownFailure(RuntimeException("user config init error")))
  }

  class LocationCallback(private val continuation: Continuation<Location?>) :
    Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
      continuation.resume(location)
    }
  }
}
