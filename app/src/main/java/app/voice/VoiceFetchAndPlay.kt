/*
 * Plays a remote voice clip from the cache directory under audio/accountDir/voiceCache, named
 * after the URL's last path segment. It downloads the clip first when it is not on disk. Playback
 * and listener callbacks are then handed to VoicePlayer.playFile.
 */
package app.voice

import android.content.Context
import android.util.Log
import app.api.DownloadManager
import com.blankj.utilcode.util.FileUtils
import com.google.gson.internal.g_2

class VoiceFetchAndPlay(private val listener: VoicePlayer.VoicePlayerListener?, private val remoteUrl: String, private val context: Context, private val accountDir: String)  : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form VoicePlayer launches: the trailing completion is the coroutine's, unused here. */
    constructor(listener: VoicePlayer.VoicePlayerListener?, remoteUrl: String, context: Context, accountDir: String, completion: kotlin.coroutines.Continuation<*>?) : this(listener, remoteUrl, context, accountDir)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // onDone fires first, before the file is found or downloaded.
        listener?.onDone()
        val fileName = remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1)
        if (g_2.b) {
            "file name -> $fileName"
                .also { it?.let { Log.d("Voice", it.toString()) } }
        }
        val filePath = StringBuilder()
            .append(context.externalCacheDir?: context.cacheDir)
            .append("/audio/")
            .append(accountDir)
            .append("/voiceCache/")
            .append(fileName)
            .toString()
        // A cached file is played directly, with no download.
        if (FileUtils.isFileExists(filePath)) {
            if (g_2.b) {
                "file at disk"
                    .also { Log.d("Voice", it.toString()) }
            }
            VoicePlayer.playFile(filePath, context, listener)
            return
        }
        // On a download error only onError is called, and playFile never runs.
        val result = DownloadManager.downloadV2(remoteUrl, filePath, null)
        result.toPair().let { (error, _) ->
            if (error != null) {
                if (g_2.c) {
                    Log.i("Voice", error.message ?: "")
                }
                listener?.onError()
                return
            }
        }
        if (g_2.b) {
            "file at network"
                .also { Log.d("Voice", it.toString()) }
        }
        VoicePlayer.playFile(filePath, context, listener)
    }
}
