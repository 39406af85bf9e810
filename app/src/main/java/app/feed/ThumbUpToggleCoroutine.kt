package app.feed

import androidx.core.content.res.ResourcesCompat
import app.api.callApiV2
import app.auth.checkAuth
import app.permission.DateUtils
import app.result.Result
import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton
import location.showFailure

/**
 * Likes or unlikes a moment, and updates the like count in the UI.
 *
 * This coroutine:
 * 1. Sends the like or unlike request, depending on [liked]
 * 2. On success: Flips the local `alreadyThumbUp` flag
 * 3. Updates the button icon
 * 4. Updates the displayed like count and the pending result
 */
suspend fun thumbUpToggleCoroutine(
    page: FeedImageGalleryPage,
    liked: Boolean
) {
    val activity = page.requireActivity()
    checkAuth(activity, 37) {
        // liked is read once here, and the icon, count and pendingResult below all use it rather
        // than the flipped alreadyThumbUp.
        val startedLiked = liked
        val request = if (startedLiked) {
            callApiV2(
                null,
                DoThumbUpLikeCoroutine(page)
            )
        } else {
            callApiV2(
                null,
                DoThumbUpUnlikeCoroutine(page)
            )
        }

        when {
            // A failed request changes nothing locally: no flag flip, icon, count or pendingResult
            // update.
            request is Result.Error -> {
                request.error.showFailure(false)
            }

            request is Result.Success<*> -> {
                // The flip happens only after a successful response.
                page.alreadyThumbUp = !page.alreadyThumbUp
                // The count shown before this tap: the opened count, less my like when the page opened liked, plus it
                // when this tap takes it back (a like made here is shown on top of the opened count).
                val currentCount = page.thumbCount.value - (if (page.alreadyThumbUpLazy.value as Boolean) 1 else 0) + (if (startedLiked) 0 else 1)
                val button = page.requireView().findViewById<MaterialButton>(R.id.thumb_up_btn)
                button.icon = ResourcesCompat.getDrawable(
                    page.resources,
                    if (startedLiked) {
                        R.drawable.ic_like_heart
                    } else {
                        R.drawable.ic_unlike_heart
                    },
                    null
                )
                // Only the button text changes and thumbCount is not written; with a count of 12,
                // a like shows 13 and an unlike shows 11.
                button.text = DateUtils.formatCompactCount(
                    if (startedLiked) {
                        currentCount + 1
                    } else {
                        currentCount - 1
                    }
                )
                // The first element is the requested state and the second is canStartChatLazy's
                // current value.
                page.pendingResult = Pair(startedLiked, page.canStartChatLazy.value as Boolean)
            }
        }
    }
}
