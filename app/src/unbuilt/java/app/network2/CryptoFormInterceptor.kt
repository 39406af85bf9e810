/*
 * Encrypts outgoing form requests and decrypts non-JSON text responses through NativeBridge, by
 * overriding the request and response hooks of BaseUrlInterceptor. On the way out, every form
 * field plus a random _salt is serialized to JSON with the shared Gson. That JSON is encrypted and
 * sent as a single __data field in a POST. On the way back, the whole body is buffered and
 * gunzipped if marked gzip. If it looks like UTF-8, it is passed through when it is a JSON object
 * or decrypted otherwise, then rebuilt with identity encoding and a matching Content-Length.
 */
package app.network2

import android.content.Context
import app.api.ApiHelper
import app.nativebridge.NativeBridge
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.internal.isProbablyUtf8
import okio.Buffer
import okio.GzipSource
import okhttp3.ResponseBody.Companion.toResponseBody
import java.nio.charset.StandardCharsets
import kotlin.random.Random

class CryptoFormInterceptor(
    private val context: Context,
    baseUrl: String
) : BaseUrlInterceptor(baseUrl) {

    override fun rewriteRequest(base: Request): Request {
        // The cast requires a FormBody; any other body type, or no body, throws.
        val body = base.body as FormBody
        val params = mutableMapOf<String, String>()
        repeat(body.size) { params[body.name(it)] = body.value(it) }
        // The salt lies between zero and the current nanoTime, so the JSON differs between
        // otherwise identical requests.
        val salt = Random.nextLong(System.nanoTime())
        params["_salt"] = "$salt"

        val json = ApiHelper.gson().toJson(params)
        val aes = NativeBridge.encrypt(context, json)
        val formBody = FormBody.Builder()
            .add("__data", aes)
            .build()
        val b = base.newBuilder()

        val contentLength = formBody.contentLength()
        if (contentLength != -1L) {
            b.header("Content-Length", contentLength.toString())
        }

        b.header("Content-Type", "application/x-www-form-urlencoded")
        b.method("POST", formBody)

        return b.build()
    }

    override fun rewriteResponse(base: Response): Response {
        val responseBody = base.body
        val type = responseBody?.contentType()
        val length = responseBody?.contentLength() ?: 0L
        val source = responseBody?.source()
        // Requesting Long.MAX_VALUE loads the entire body into the source's buffer, so it can be
        // examined as a whole.
        source?.request(Long.MAX_VALUE)
        var buffer = source?.buffer ?: Buffer()
        if ("gzip".equals(
                base.header("Content-Encoding"),
                ignoreCase = true
            )
        ) {
            val decompressedBuffer = Buffer()
            GzipSource(buffer.clone()).use { gzipSource ->
                decompressedBuffer.writeAll(gzipSource)
            }
            buffer = decompressedBuffer
        }
        val charset = type?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

        // Binary bodies are returned unchanged.
        if (!buffer.isProbablyUtf8()) {
            return base
        }
        // A reported length of zero, including a missing body, skips rewriting. An unknown length
        // of -1 still goes through.
        if (length != 0L) {
            var responseString = buffer.readString(charset).trim()

            // Plain JSON passes through; anything else is decrypted first
            if (!responseString.startsWith("{") || !responseString.endsWith("}")) {
                responseString = NativeBridge.decrypt(context, responseString)
            }

            val responseBody1 = responseString
                .trim()
                .toResponseBody(null)

            val headers = base.headers.newBuilder()
            headers["Content-Encoding"] = "identity"
            headers["Content-Length"] = responseBody1.contentLength().toString()

            return base.newBuilder()
                .headers(headers.build())
                .body(responseBody1)
                .build()

        }
        return base
    }

}
