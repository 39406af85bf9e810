/*
 * Streams the content behind a content Uri as an OkHttp body. The resolver supplies its media
 * type, its length and a new input stream on each write.
 */
package app.api

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** A request body that streams the content at [uri], read through [resolver]. */
class UriRequestBody(private val resolver: ContentResolver, private val uri: Uri) : RequestBody() {

    override fun contentType(): MediaType? = resolver.getType(uri)?.toMediaTypeOrNull()

    /**
     * No descriptor gives -1, which OkHttp treats as an unknown length.
     */
    override fun contentLength(): Long =
        resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

    override fun writeTo(sink: BufferedSink) {
        // A null stream fails the write instead of sending an empty body.
        val input = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        // use closes the stream once it is copied, even if the copy throws.
        input.source().use { sink.writeAll(it) }
    }
}
