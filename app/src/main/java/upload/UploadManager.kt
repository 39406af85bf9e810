package upload

import android.content.Context
import android.net.Uri
import android.util.Log
import app.api.ApiHelper
import app.result.Result
import com.google.gson.internal.g_2
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import pub.fury.network.http.Resp
import pub.fury.scaffold.upload.UploadResp
import retrofit2.Call
import retrofit2.Callback

/** Entry point of the upload layer: the configured upload URLs and the upload response handling. */
object UploadManager {

    /** The upload URLs, set at start-up (UploadConfig.host). */
    val host: UploadConfig
        get() = UploadConfig.host

    /** Uploads the video at [uri] under [fileName] (for the video background audit). */
    suspend fun uploadVideoForAuth(context: Context, uri: Uri, fileName: String, source: UploadSource): Result<UploadResp> =
        uploadVideo(source, context, uri, fileName)

    /** Reads the server's answer to an upload into the `Resp<UploadResp>` that callApiV2 checks. */
    object UploadState {
        private val respType = object : TypeToken<Resp<UploadResp>>() {}.type

        fun record(baseUrl: String, response: Response): Call<Resp<UploadResp>> {
            val text = response.use { it.body.string() }
            if (g_2.b) {
                Log.d("Upload", "$baseUrl -> ${response.code}")
            }
            val parsed: retrofit2.Response<Resp<UploadResp>> = if (response.isSuccessful) {
                retrofit2.Response.success(ApiHelper.gson().fromJson<Resp<UploadResp>>(text, respType), response)
            } else {
                retrofit2.Response.error(text.toResponseBody(response.body.contentType()), response)
            }
            return DoneCall(parsed)
        }
    }

    /** A call whose response is already here: callApiV2 awaits it like any Retrofit call. */
    private class DoneCall<T>(private val response: retrofit2.Response<T>) : Call<T> {
        private var executed = false
        private var canceled = false

        override fun execute(): retrofit2.Response<T> {
            executed = true
            return response
        }

        override fun enqueue(callback: Callback<T>) {
            executed = true
            callback.onResponse(this, response)
        }

        override fun isExecuted(): Boolean = executed

        override fun cancel() {
            canceled = true
        }

        override fun isCanceled(): Boolean = canceled

        override fun clone(): Call<T> = DoneCall(response)

        override fun request(): Request = response.raw().request

        override fun timeout(): Timeout = Timeout.NONE
    }
}
