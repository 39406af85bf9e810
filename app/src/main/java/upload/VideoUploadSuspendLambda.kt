package upload

import android.content.Context
import android.net.Uri
import app.api.MultipartUpload
import app.api.UriRequestBody
import app.api.callApiV2
import app.result.Result
import app.result.failure
import okhttp3.Response
import pub.fury.scaffold.upload.UploadResp
import pub.fury.scaffold.upload.UploadUrlConfigFailure

/**
 * Uploads a video from a content Uri using the same URL check and session flow as the image
 * upload. The body streams through the application context's ContentResolver, and the caller
 * supplies the file name. The part goes under the form field "file".
 */
suspend fun uploadVideo(source: UploadSource, context: Context, uri: Uri, fileName: String): Result<UploadResp> {
    val baseUrl = UploadManager.host.videoUploadUrl()
    val uploadBlock: suspend (String) -> Response = { sid ->
        MultipartUpload(
            fileName, "file",
            UriRequestBody(context.applicationContext.contentResolver, uri)
        ).withFields(mapOf("sid" to sid, "source" to source.source)).execute(context)
    }
    return when {
        // A missing URL fails before the Uri is read.
        baseUrl.isNullOrEmpty() -> failure(UploadUrlConfigFailure())
        else -> callApiV2(null) { uploadWithSession(baseUrl, uploadBlock, it) }
    }
}
