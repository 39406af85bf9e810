package upload

import android.content.Context
import app.api.MultipartUpload
import app.api.callApiV2
import app.result.Result
import app.result.failure
import com.blankj.utilcode.util.StringUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import pub.fury.scaffold.upload.UploadResp
import pub.fury.scaffold.upload.UploadUrlConfigFailure

suspend fun uploadImage(filePath: String, source: UploadSource, context: Context): Result<UploadResp> {
    val baseUrl = UploadManager.host.imageUploadUrl()
    val uploadBlock: suspend (String) -> Response = { sid ->
        // file name is the part of the path after the last separator
        val fileName = if (StringUtils.isSpace(filePath)) {
            ""
        } else {
            val lastIndexOf = filePath.lastIndexOf(File.separator)
            // Example: "/sdcard/pics/a.jpg" gives "a.jpg"; a path with no separator is used whole.
            if (lastIndexOf != -1) filePath.substring(lastIndexOf + 1) else filePath
        }
        MultipartUpload(
            File(filePath).asRequestBody("image/*".toMediaType()),
            fileName
        ).withFields(
            mapOf("sid" to sid, "source" to source.source)
        ).execute(context)
    }
    return when {
        // A null or empty URL fails with UploadUrlConfigFailure before any upload block runs.
        baseUrl.isNullOrEmpty() -> failure(UploadUrlConfigFailure())
        else -> callApiV2(null) { uploadWithSession(baseUrl, uploadBlock, it) }
    }
}
