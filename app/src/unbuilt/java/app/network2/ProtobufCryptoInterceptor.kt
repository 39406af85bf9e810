/*
 * Sends form requests as an encrypted binary body and decrypts protobuf responses, handing other
 * content types to a CryptoFormInterceptor. The request path mirrors that interceptor, but the
 * salted JSON bytes go through NativeBridge.encryptBytes. They are posted as a
 * ByteArrayRequestBody typed application/x-protobuf. On responses, the content type picks the
 * path. Unrecognized types go to v1, and JSON and x-message bodies pass through. Protobuf bodies
 * are buffered, gunzipped if needed, decrypted, decoded as UTF-8 and served again as
 * application/json.
 */
package app.network2

import android.content.Context
import android.util.Log
import app.api.ApiHelper
import app.log.LogConfig
import app.nativebridge.NativeBridge
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.GzipSource
import java.nio.charset.StandardCharsets
import kotlin.random.Random

class ProtobufCryptoInterceptor(
    private val context: Context,
    baseUrl: String,
    private val v1: CryptoFormInterceptor
) : BaseUrlInterceptor(baseUrl) {

    override fun rewriteRequest(base: Request): Request {
        // The cast requires a FormBody; any other body type, or no body, throws.
        val body = base.body as FormBody
        val params = mutableMapOf<String, String>()
        repeat(body.size) { params[body.name(it)] = body.value(it) }
        val salt = Random.nextLong(System.nanoTime())
        params["_salt"] = "$salt"
        if (ApiHelper.DEBUG) {
            if (LogConfig.v) {
                Log.v("OkHttp", "salt=$salt")
            }
            if (LogConfig.i) {
                val urlString = base.url.toString()
                // params always holds _salt at this point, so the suffix is never empty. For
                // example, {a=1, _salt=5} appends "&a=1&_salt=5" to the URL text.
                val queryParams = if (params.isEmpty()) "" else
                    "&" + params.entries.joinToString("&") { "${it.key}=${it.value}" }
                Log.i("OkHttp", "$urlString$queryParams")
            }
        }

        val json = ApiHelper.gson().toJson(params)
        val originalBody = json.toByteArray()
        val protoBody = NativeBridge.encryptBytes(context, originalBody)
        val builder = base.newBuilder()
        val formBody = ByteArrayRequestBody(protoBody)
        val contentLength = formBody.contentLength()
        if (contentLength != -1L) {
            builder.header("Content-Length", contentLength.toString())
        }
        builder.header("Content-Type", formBody.contentType().toString())
        builder.method("POST", formBody)
        return builder.build()
    }

    override fun rewriteResponse(base: Response): Response {
        val responseBody = base.body
        val length = responseBody?.contentLength() ?: 0L
        // A null content type becomes the string "null", and the comparisons below match the whole
        // string. So both "null" and "application/json; charset=utf-8" fall through to v1.
        val contentTypeString = responseBody?.contentType().toString()

        val isJson = contentTypeString == "application/json"
        val isProtobuf = contentTypeString == "application/x-protobuf"
        val isMessage = contentTypeString == "application/x-message"
        if (!isProtobuf && !isMessage && !isJson) {
            return v1.rewriteResponse(base)
        }
        if (isMessage) {
            return base
        }
        // Beyond this point only application/x-protobuf remains, so plain application/json is
        // returned as it came.
        if (!isProtobuf) {
            return base
        }
        var buffer = responseBody?.source()
            ?.also { it.request(Long.MAX_VALUE) }
            ?.buffer ?: Buffer()

        if ("gzip".equals(base.header("Content-Encoding"), ignoreCase = true)) {
            val decompressedBuffer = Buffer()
            GzipSource(buffer.clone()).use { gzipSource ->
                decompressedBuffer.writeAll(gzipSource)
            }
            buffer = decompressedBuffer
        }

        if (length != 0L) {
            val decryptBytes = NativeBridge.decryptBytes(context, buffer.readByteArray())
            // The decrypted bytes are decoded as UTF-8 whatever charset the response declared.
            val responseString = decryptBytes.toString(StandardCharsets.UTF_8).trim()
            val responseBody1 =
                responseString.toResponseBody("application/json".toMediaType())

            val headers = base.headers.newBuilder()
            headers["Content-Encoding"] = "identity"
            headers["Content-Length"] = responseBody1.contentLength().toString()
            // Content-Type is rewritten so later readers see JSON rather than protobuf.
            headers["Content-Type"] = responseBody1.contentType().toString()

            return base.newBuilder()
                .headers(headers.build())
                .body(responseBody1)
                .build()
        }
        return base

    }


    /**
     * A request body that wraps a fixed byte array. Its length is the array size, so
     * Content-Length is always set, and its type is always application/x-protobuf.
     */
    class ByteArrayRequestBody(private val body: ByteArray) : RequestBody() {
        override fun contentLength(): Long = body.size.toLong()
        override fun contentType(): MediaType? {
            return "application/x-protobuf".toMediaType()
        }

        override fun writeTo(sink: BufferedSink) {
            sink.write(body)
        }
    }
}
