package app.feedback

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started in the view model's scope when the picker returns a photo: shows it as uploading,
 * compresses and uploads it (runSelectedImage). The last constructor argument is the completion
 * of the launch that built it, unused.
 */
class AddPhotoAction(
    private val path: String,
    private val viewModel: ImageViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runSelectedImage(path, viewModel, context)
    }
}
