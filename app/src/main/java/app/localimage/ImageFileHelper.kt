/*
 * Groups unrelated helpers in one singleton: copying a stream into a file, forwarding a channel
 * into a flow collector, caching a content Uri as a local file, resolving host names for OkHttp
 * and building the call engine. saveUriToCache relies on copyStream for the byte copy. The other
 * members stand alone and share no state. Because the object implements Dns and EngineFactory, it
 * can be passed wherever either interface is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.localimage

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import app.call.EngineFactory
import app.AppContainer
import im.agora.AgoraEngine
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import okhttp3.Dns
import pub.fury.im.call.service.RtcFGService

object ImageFileHelper: Dns, EngineFactory {

    /**
     * Copies the rest of input into output 4096 bytes at a time and replaces any existing file
     * content. The output is flushed and closed, but input is left open for the caller to close.
     */
    @JvmStatic
    fun copyStream(input: InputStream, output: File) {
        val bufferedInput = BufferedInputStream(input)
        val fos = FileOutputStream(output)
        val buffer = ByteArray(4096)
        var count = 0
        while (bufferedInput.read(buffer).also { count = it } != -1) {
            fos.write(buffer, 0, count)
        }
        fos.flush()
        fos.close()
    }

    // Emits every element received from the channel; cancels the channel afterwards when consume is set
    @JvmStatic
    suspend fun <T> emitAllImpl(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
        // A ThrowingCollector carries an earlier failure, so that failure is rethrown before any
        // element is received.
        if (collector is ThrowingCollector) {
            throw collector.e
        }
        var cause: Throwable? = null
        try {
            while (true) {
                val result = channel.receiveCatching()
                // A closed result with a cause rethrows that cause, and a normal close ends the
                // loop and returns.
                if (result.isClosed) {
                    result.exceptionOrNull()?.let { throw it }
                    break
                }
                collector.emit(result.getOrThrow())
            }
        } catch (e: Throwable) {
            cause = e
            throw e
        } finally {
            // On failure, a cause that is not a CancellationException is wrapped in one, and the
            // channel is cancelled with it. On normal completion the cause is null, so cancel
            // receives null.
            if (consume) {
                val exception = cause?.let {
                    it as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
                }
                channel.cancel(exception)
            }
        }
    }

    /**
     * Copies the content at uri into the external cache dir, or the internal one when that is
     * unavailable, and returns the copy's absolute path. The file name is name when valid,
     * otherwise the provider's DISPLAY_NAME, otherwise uri.toString().md5(). A second copy with
     * the same name overwrites the first.
     */
    @JvmStatic
    fun saveUriToCache(context: Context, uri: Uri, name: String?): String {
        val dir = context.externalCacheDir ?: context.cacheDir
        var fileName = name ?: ""
        if (fileName.isEmpty() || fileName.isInvalidName()) {
            try {
                context.contentResolver.query(
                    uri, arrayOf(OpenableColumns.DISPLAY_NAME), null,
                    null, null
                )?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // On an empty cursor moveToFirst returns false, so the getString below throws,
                    // and the catch falls back to the md5 name.
                    cursor.moveToFirst()
                    fileName = cursor.getString(nameIndex)
                } ?: run {
                    fileName = uri.toString().md5()
                }
            } catch (e: Exception) {
                Log.e("IMAGE", "get file name failed ${e.message}")
                fileName = uri.toString().md5()
            }
        }
        var inputStream: InputStream? = null
        val outputFile: File
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            // Only the last path segment is used so the copy stays inside the cache dir
            outputFile = File("$dir/${File(fileName).name}")
            // A null stream from the resolver fails here with IllegalStateException, which neither
            // catch handles, so it reaches the caller after the finally runs.
            copyStream(checkNotNull(inputStream), outputFile)
        } catch (e: FileNotFoundException) {
            Log.e("IMAGE", "fuck file not found")
            throw e
        } catch (e: IOException) {
            Log.e("IMAGE", "fuck IOException ${e.localizedMessage}")
            throw e
        } finally {
            inputStream?.close()
        }
        return outputFile.absolutePath
    }

    /**
     * Resolves through the system resolver and turns a NullPointerException from it into the
     * UnknownHostException that OkHttp's Dns lookup is expected to throw.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val exc = UnknownHostException("${hostname}Broken system behaviour for dns lookup of ")
            exc.initCause(e)
            throw exc
        }
    }

    /**
     * Reads the token from AppContainer.app on every call, so each engine gets the token that is
     * current when it is created.
     */
    override fun createCallConfig(service: RtcFGService): AgoraEngine {
        val token = AppContainer.app.token
        return AgoraEngine(service, token)
    }

}
