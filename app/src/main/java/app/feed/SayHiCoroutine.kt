package app.feed

import android.content.Context
import android.location.Location
import androidx.core.view.isVisible
import app.api.ApiOptions
import app.api.callApiV2
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import app.state.SessionState
import app.userdetail.DoubleFormatter
import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure

/**
 * Sends a "say hi" request for the page's user, with the location if one is known.
 * On success shows a toast, swaps the visible buttons and records the pending result.
 */
suspend fun sayHiCoroutine(
    page: FeedImageGalleryPage,
    location: Location?,
    context: Context
) {
    // Latitude and longitude are each null when no location is given; otherwise both go through
    // DoubleFormatter.
    val continuation = SayHiContinuation(
        page.userId,
        SessionState.liveData,
        location?.let { DoubleFormatter.formatDouble(it.latitude) },
        location?.let { DoubleFormatter.formatDouble(it.longitude) }
    )
    // The dispatcher is created but not used.
    ThreadPools.getIoExecutor().asCoroutineDispatcher()
    val result = callApiV2(ApiOptions.DEFAULT, continuation)
    when {
        // On failure only showFailure runs; buttons and pendingResult stay as they were.
        result is Result.Error -> {
            result.error.showFailure(false)
        }

        result is Result.Success<*> -> {
            AppUiUtils.showToastFromResource(
                context,
                R.string.feed_reply_hint
            )

            // The ?. skips the visibility change when the page view has no view with that id.
            page.requireView()
                .findViewById<MaterialButton>(R.id.gift_btn)
                ?.isVisible = false

            page.requireView()
                .findViewById<MaterialButton>(R.id.chat_btn)
                ?.isVisible = true

            // The first element keeps the current alreadyThumbUp value; the second is always true
            // on this path.
            page.pendingResult = Pair(
                page.alreadyThumbUp,
                true
            )
        }
    }
}
