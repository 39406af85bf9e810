package app.api

import android.content.Context
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import upload.UploadConfig

/**
 * One file sent as a multipart/form-data POST: the file under [partName] with [fileName], plus the
 * form fields given by [withFields]. The URL is the configured upload URL for the body's media
 * type (image, audio = voice, anything else = video).
 */
class MultipartUpload(
    private val fileName: String,
    private val partName: String,
    private val body: RequestBody
) {
    private val fields = LinkedHashMap<String, String>()

    constructor(body: RequestBody, fileName: String) : this(fileName, "file", body)

    fun withFields(values: Map<String, String>): MultipartUpload {
        fields.putAll(values)
        return this
    }

    /** Sends the upload on the calling thread and returns the server's response. */
    fun execute(context: Context): Response {
        val type = body.contentType()?.type
        val url = when (type) {
            "image" -> UploadConfig.host.imageUploadUrl()
            "audio" -> UploadConfig.host.voiceUploadUrl()
            else -> UploadConfig.host.videoUploadUrl()
        }
        if (url.isNullOrEmpty()) throw IOException("no upload url for ${body.contentType()} (${context.packageName})")
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((name, value) in fields) {
            multipart.addFormDataPart(name, value)
        }
        multipart.addFormDataPart(partName, fileName, body)
        val request = Request.Builder().url(url).post(multipart.build()).build()
        return client.newCall(request).execute()
    }

    companion object {
        private val client: OkHttpClient by lazy {
            val builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
            for (interceptor in ApiHelper.interceptors) {
                builder.addNetworkInterceptor(interceptor)
            }
            builder.build()
        }
    }
}
