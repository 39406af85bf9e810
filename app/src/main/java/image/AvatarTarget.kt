package image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A Glide target that hands the loaded avatar to a waiting coroutine as a bitmap, or null when the
 * load fails. It resumes the continuation once.
 */
class AvatarTarget(private val continuation: CancellableContinuation<Bitmap?>) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (continuation.isActive) {
            continuation.resume(resource.toBitmap())
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
