/*
 * Adds a placeholder image in the uploading state to the view model, compresses and uploads the
 * file, then updates that same entry with the URL or an error message. publishImages is called
 * after each change so observers see every state.
 */
package app.feedback

import android.content.Context
import app.coroutines.CoroutineUtils
import app.feed.UploadedImage
import app.permission.CompressUtil
import upload.ImageUploadSuspendLambda
import upload.UploadCallbacks

suspend fun runSelectedImage(imagePath: String, viewModel: ImageViewModel, context: Context) {
    val uploadedImage = UploadedImage(imagePath = imagePath, url = "", uploading = true)
    viewModel.images.put(uploadedImage.id, uploadedImage)
    viewModel.publishImages()
    try {
        // 压缩图片
        val resultPath = CompressUtil.compressImage(context, imagePath)
        if (resultPath.isNullOrEmpty()) throw RuntimeException("压缩图片失败")
        // 上传图片
        val (value, error) = ImageUploadSuspendLambda(
            context = context,
            filePath = resultPath,
            callback = UploadCallbacks.callback
        ).let { CoroutineUtils.execute(it) }
        // Every failure, including these thrown ones, lands in the catch, which keeps the entry
        // but marks it failed.
        if (error != null) throw RuntimeException(error.message)
        (value?.url ?: throw RuntimeException("上传图片失败")).let {
            uploadedImage.url = it
            uploadedImage.uploading = false
            viewModel.publishImages()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        uploadedImage.error = e.localizedMessage
        uploadedImage.uploading = false
        viewModel.publishImages()
    }
}
