/*
 * Uploads one report image while keeping the photo list view model in step. A placeholder entry
 * marked as uploading is added first. The image is then compressed and uploaded on the IO
 * dispatcher, and the entry receives either the returned url or an error message. Every outcome
 * ends with refreshPhotoList, so the list redraws.
 */
package app.userdetail

import android.content.Context
import app.feed.UploadedImage
import app.permission.CompressUtil
import pub.fury.scaffold.upload.UploadResp
import upload.ImageUploadSuspendLambda
import upload.UploadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class ReportImageUploadCoroutine(
    private val imagePath: String,
    private val imageLoadState: PhotoListViewModel,
    private val activity: Context
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java handlers construct; [completion] is their continuation slot (always null). */
    constructor(
        imagePath: String,
        imageLoadState: PhotoListViewModel,
        activity: Context,
        completion: Continuation<*>?,
    ) : this(imagePath, imageLoadState, activity)

    /** Launched as a coroutine block: runs the upload. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The entry is registered and shown before any work starts; the later steps change this
        // same object in place.
        val uploadingImage = UploadedImage(imagePath, "", true).also {
            imageLoadState.images[it.id] = it
            imageLoadState.refreshPhotoList()
        }
        try {
            val uri = CompressUtil.compressImage(activity, imagePath).let {
                // A null or empty path from compression counts as a failure and goes to the catch
                // block below.
                if (it.isNullOrEmpty()) {
                    throw RuntimeException("压缩图片失败")
                }
                it
            }
            withContext(Dispatchers.IO) { ImageUploadSuspendLambda(activity, uri, UploadMode.IMAGE).await() }.let {
                it.errorOrNull.let { error ->
                    if (error != null) {
                        throw RuntimeException(error.message)
                    }
                }
                (it.dataOrNull as? UploadResp)?.url ?: throw RuntimeException("上传结果无图片地址")
            }.also {
                uploadingImage.let { model ->
                    model.url = it
                    model.uploading = false
                    imageLoadState.refreshPhotoList()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            uploadingImage.error = e.localizedMessage
            uploadingImage.uploading = false
            imageLoadState.refreshPhotoList()
        }
    }
}
