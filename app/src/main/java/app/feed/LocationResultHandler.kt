package app.feed

import android.content.Context
import android.location.Location
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Gets the location the gallery page asked for and sends its user's "say hi" with it (a null
 * location sends none); [context] is the one captured when the request was made.
 */
internal class LocationResultHandler(
    private val page: FeedImageGalleryPage,
    private val context: Context,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        page.lifecycleScope.launch {
            sayHiCoroutine(page, location, context)
        }
    }
}
