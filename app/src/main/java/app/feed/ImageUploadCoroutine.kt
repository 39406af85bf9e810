/*
 * Uploads one photo for a new feed post and keeps the view model's photo map in step with its
 * progress. invoke first registers a placeholder entry marked as uploading, then compresses the
 * file and uploads the compressed copy, storing the returned URL on success. Any exception is
 * recorded on that same entry as its error. Every state change is followed by refreshPhotoList so
 * the list redraws with the entry's current fields.
 */
package app.feed

import android.content.Context
import app.permission.CompressUtil
import app.result.Result
import app.upload.UploadType
import app.upload.upload
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pub.fury.scaffold.upload.UploadResp

class ImageUploadCoroutine(
    private val imagePath: String,
    private val viewModel: NewFeedsViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java photo callbacks construct; [completion] is their continuation slot (always null). */
    constructor(
        imagePath: String,
        viewModel: NewFeedsViewModel,
        context: Context,
        completion: Continuation<*>?,
    ) : this(imagePath, viewModel, context)

    /** Launched as a coroutine block (viewModelScope): runs the upload. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val image = UploadedImage(imagePath, "", isUploading = true)
        // The entry is keyed by image.id, and the later steps change this same object in place
        // rather than inserting a new one.
        viewModel.photos[image.id] = image
        viewModel.refreshPhotoList()
        try {
            val compressedPath = CompressUtil.compressImage(context, imagePath)
            // A null or empty compressed path is turned into an exception, so the catch block
            // marks the entry failed instead of uploading nothing.
            if (compressedPath.isNullOrEmpty()) throw RuntimeException("压缩图片失败")
            val result = coroutineScope { upload(context, compressedPath, null, UploadType.IMAGE) } as Result<*>
            if (result.errorOrNull != null) throw RuntimeException(result.errorOrNull!!.message)
            val url = (result.dataOrNull as UploadResp?)?.url
            if (url != null) {
                image.url = url
                image.isUploading = false
                viewModel.refreshPhotoList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing isUploading together with setting error lets the publish check see this
            // photo as failed rather than still in progress.
            image.error = e.localizedMessage
            image.isUploading = false
            viewModel.refreshPhotoList()
        }
    }
}
