package upload

import android.content.Context
import android.net.Uri
import android.util.Log
import app.result.Result
import com.google.gson.internal.g_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import pub.fury.scaffold.upload.UploadResp

/** Told the outcome of an upload once it is done. */
fun interface UploadCallback {
    fun onResult(result: Result<UploadResp>)
}

object UploadCallbacks {
    /** Logs each upload's outcome. */
    val callback = UploadCallback { result ->
        if (g_2.b) {
            Log.d("Upload", "upload done: ${result.dataOrNull ?: result.errorOrNull?.message}")
        }
    }
}

/** The kind that the identity check pages upload their photos as. */
val UploadState: UploadSource = UploadSource.IMAGE

/** Uploads the image at [filePath] when run in a coroutine scope (or through [await]). */
class ImageUploadSuspendLambda(
    private val context: Context,
    private val filePath: String,
    private val callback: UploadCallback? = null,
    private val source: UploadSource = UploadSource.IMAGE
) : suspend (CoroutineScope) -> Result<UploadResp> {

    constructor(context: Context, filePath: String, source: UploadSource) : this(context, filePath, null, source)

    override suspend fun invoke(scope: CoroutineScope): Result<UploadResp> =
        uploadImage(filePath, source, context).also { callback?.onResult(it) }

    suspend fun await(): Result<UploadResp> = coroutineScope(this)
}

/** Uploads the recording at [filePath] when run in a coroutine scope (or through [await]). */
class VoiceUploadSuspendLambda(
    private val context: Context,
    private val filePath: String,
    private val callback: UploadCallback? = null,
    private val source: UploadSource = UploadSource.VOICE
) : suspend (CoroutineScope) -> Result<UploadResp> {

    override suspend fun invoke(scope: CoroutineScope): Result<UploadResp> =
        uploadVoice(filePath, source, context).also { callback?.onResult(it) }

    suspend fun await(): Result<UploadResp> = coroutineScope(this)
}

suspend fun uploadImage(context: Context, filePath: String, callback: UploadCallback?, source: UploadSource): Result<UploadResp> =
    ImageUploadSuspendLambda(context, filePath, callback, source).await()

suspend fun uploadImageSuspend(context: Context, filePath: String, source: UploadSource): Result<UploadResp> =
    uploadImage(filePath, source, context)

suspend fun awaitImageUpload(context: Context, filePath: String, source: UploadSource): Result<UploadResp> =
    uploadImage(filePath, source, context)

suspend fun withUploadImp(context: Context, filePath: String): Result<UploadResp> =
    uploadImage(filePath, UploadSource.IMAGE, context)

suspend fun Context.requestImageUploadBlocking(filePath: String): Result<UploadResp> =
    uploadImage(filePath, UploadSource.IMAGE, this)

/** Uploads the file at [filePath] to the URL for its kind: voice, video, or an image. */
suspend fun uploadFile(context: Context, filePath: String, callback: UploadCallback?, source: UploadSource): Result<UploadResp> {
    val result = when (source) {
        UploadSource.VOICE -> uploadVoice(filePath, source, context)
        UploadSource.VIDEO -> {
            val file = File(filePath)
            uploadVideo(source, context, Uri.fromFile(file), file.name)
        }
        else -> uploadImage(filePath, source, context)
    }
    callback?.onResult(result)
    return result
}

suspend fun uploadFile(context: Context, filePath: String, source: UploadSource): Result<UploadResp> =
    uploadFile(context, filePath, null, source)

object VoiceUtils {
    suspend fun uploadVoiceMsg(context: Context, filePath: String, source: UploadSource): Result<UploadResp> =
        uploadVoice(filePath, source, context)
}
