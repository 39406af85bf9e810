package app.profile.ui

import app.localimage.SelectImageContext
import app.permission.PhotoCapture
import app.result.Result
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// The avatar row of ProfileEditPage: the picked or taken photo becomes the new avatar (uploadAvatar).

/** The camera's answer: the taken photo's path is uploaded as the avatar; a failed capture uploads nothing. */
class CameraPermissionCallback(private val page: ProfileEditPage) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        if (result is Result.Success) {
            val path = result.value
            MainScope().launch { page.uploadAvatar(page.requireContext(), path) }
        }
    }
}

/** The photo picker's answer: the chosen picture (copied into the app's cache) is uploaded as the avatar. */
class PhotoPickCallback(private val page: ProfileEditPage) : (SelectImageContext) -> Unit {
    override fun invoke(picked: SelectImageContext) {
        MainScope().launch { page.uploadAvatar(picked.context, picked.path) }
    }
}

/** The page's camera helper (created on first use; it registers the camera launcher with the page). */
val ProfileEditPage.photoCapture: Lazy<PhotoCapture> get() = lazyOf(pageHelper)

/** The avatar upload's value, or null when it failed (what Result.Success.getValue gives for a success). */
internal fun <T> Result<T>.getValue(): T? = dataOrNull

/** The avatar upload's failure, or null when it succeeded (what Result.Error.getError gives for an error). */
internal fun <T> Result<T>.getError(): pub.fury.meta.Failure? = errorOrNull
