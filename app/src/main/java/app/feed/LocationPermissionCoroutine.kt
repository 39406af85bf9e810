/*
 * Asks for the device location with a permission rationale string and hands the result to a
 * LocationResultHandler bound to the gallery page and the button's context.
 */
package app.feed

import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton
import location.EasyLocation

internal class LocationPermissionCoroutine(
    private val fragment: FeedImageGalleryPage,
    private val button: MaterialButton,
) {

    suspend operator fun invoke() {
        EasyLocation.getLocation(
            button.context,
            fragment.getString(R.string.permission_location_match),
            LocationResultHandler(
                fragment,
                button.context,
            ),
            44,
        )
    }

}
