package app.match

import android.content.Context
import android.location.Location
import location.EasyLocation

/**
 * EasyLocation.getLocation in the form this package calls it: the location callback third and
 * the usual default mask last (the rationale step is left to EasyLocation).
 */
@Suppress("UNUSED_PARAMETER")
fun EasyLocation.getLocation(context: Context, reason: String, onLocation: (Location?) -> Unit, mask: Int) =
    getLocation(context, reason, null, onLocation)
