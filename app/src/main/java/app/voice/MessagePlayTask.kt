/*
 * Starts or stops playback of one voice message through the shared VoicePlayer state. The shared
 * state is currentVoice, the MediaPlayer, playCompleteCallback and stopEvents. A request matching
 * the voice already current, by both uniqueId and moduleName, resets the player, reports null and
 * stops there. Any other request becomes current, is cached under audio/userId/moduleName and is
 * downloaded if absent. It is then prepared and started on the shared MediaPlayer, which is
 * created on first use. Success reports the request's uniqueId to the callback and stopEvents, and
 * failure reports null.
 */
package app.voice

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import app.api.DownloadManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.internal.g_2
import location.AppUtilsKt.md5
import java.io.File
import java.io.IOException

/**
 * Being a suspend function of CoroutineScope lets an instance be passed directly as a coroutine
 * block; the scope itself is ignored.
 */
class MessagePlayTask(private val request: VoiceIndex, private val fileUrl: String, private val context: Context)  : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form VoicePlayer launches: the trailing completion is the coroutine's, unused here. */
    constructor(request: VoiceIndex, fileUrl: String, context: Context, completion: kotlin.coroutines.Continuation<*>?) : this(request, fileUrl, context)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * postValue lets the null stop event be sent from a background coroutine.
     */
    private fun clearCurrent() {
        VoicePlayer.currentVoice = null
        VoicePlayer.playCompleteCallback?.invoke(null)
        VoicePlayer.stopEvents.postValue(null)
    }

    suspend fun run() {
        val activity = context
        // This is a local copy of the shared player; it is written back to VoicePlayer.player when
        // a new one is created.
        var player = VoicePlayer.player
        suspend fun playJob() {
            if (player != null) {
                try {
                    // The reset runs before the same-voice check, so current playback stops in
                    // both cases. An exception from reset is only printed, and playback continues.
                    player!!.reset()
                    // Playing the voice that is already playing stops it
                    if (VoicePlayer.currentVoice?.uniqueId == request.uniqueId && VoicePlayer.currentVoice?.moduleName == request.moduleName) {
                        VoicePlayer.currentVoice = null
                        VoicePlayer.playCompleteCallback?.invoke(null)
                        VoicePlayer.stopEvents.postValue(null)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The request is marked current before the download, so a second task for the same
            // voice arriving meanwhile takes the stop branch.
            VoicePlayer.currentVoice = request
            val file = run {
                val url = fileUrl
                val extension = if (!StringUtils.isSpace(url)) {
                    val index = url.lastIndexOf('.')
                    val slashIndex = url.lastIndexOf(File.separator)
                    if (index != -1 && slashIndex < index) url.substring(index + 1) else ""
                } else ""
                // The name is md5(url) followed by a dot and the extension; the dot stays even
                // when the extension is empty.
                md5(url) + "." + extension
            }.let { fileName ->
                StringBuilder()
                    .append(activity.externalCacheDir ?: activity.cacheDir)
                    .append("/audio/")
                    .append(request.userId.toString())
                    .append('/')
                    .append(request.moduleName)
                    .append('/')
                    .append(fileName)
                    .toString()
            }
            if (!FileUtils.isFileExists(file))
                // Only a missing file is downloaded. A download error clears currentVoice and
                // returns without calling the callback or posting stopEvents.
                DownloadManager.downloadV2(fileUrl, file, null).toPair().let { (error, _) ->
                    if (error != null) {
                        if (g_2.c) {
                            Log.i("Voice", (error.message ?: ""))
                        }
                        VoicePlayer.currentVoice = null
                        return
                    }
                }
            try {
                // The player is created once and stored in VoicePlayer.player so later tasks reuse
                // it.
                if (player == null) {
                    player = MediaPlayer()
                    VoicePlayer.player = player
                }
                // The data source must be set before prepare(), and prepare() must finish before
                // start(). Here prepare() runs synchronously.
                player!!.setAudioAttributes(VoicePlayer.createAudioAttributes())
                player!!.setDataSource(activity, Uri.fromFile(File(file)))
                player!!.setOnCompletionListener(VoiceCompletionListener())
                player!!.prepare()
                player!!.start()
                VoicePlayer.playCompleteCallback?.invoke(request.uniqueId)
                VoicePlayer.stopEvents.postValue(request.uniqueId)
            } catch (error: IllegalStateException) {
                error.printStackTrace()
                clearCurrent()
                if (g_2.d) {
                    error
                        .let { Log.e("Voice", (error.localizedMessage ?: error.message).toString(), error) }
                }
            } catch (error: IOException) {
                clearCurrent()
                if (g_2.d) {
                    error
                        .let { Log.e("Voice", (error.localizedMessage ?: error.message).toString(), error) }
                }
            } catch (error: Exception) {
                clearCurrent()
                if (g_2.d) {
                    error
                        .let { Log.e("Voice", (error.localizedMessage ?: error.message).toString(), error) }
                }
            }
        }
        playJob()
    }
}
