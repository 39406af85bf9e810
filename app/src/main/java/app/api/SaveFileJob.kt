/*
 * Copies the response body into destPath in 8 KiB chunks. It emits Progress(0) first, then a
 * Progress after each chunk, and finally either Done or, if any exception is thrown, a single
 * Error.
 */
package app.api

import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import util.ensureDirectory

internal suspend fun FlowCollector<DownloadState>.saveFile(
    destPath: String,
    response: ResponseBody,
) {
    emit(DownloadState.Progress(0))
    val destFile = File(destPath)
    ensureDirectory(destFile.parent)
        ?.let { if (it.exists()) it.isDirectory else it.mkdirs() }
    try {
        response.source().inputStream().use { input ->
            FileOutputStream(destFile).use { fos ->
                val fileSize = response.contentLength()
                var len: Int
                val buffer = ByteArray(8 * 1024)
                var tmpNow: Long = 0
                len = input.read(buffer)
                while (len >= 0) {
                    fos.write(buffer, 0, len)
                    tmpNow += len.toLong()
                    len = input.read(buffer)
                    // Percentages are emitted only when the length is known. For example, 8192 of
                    // 20000 bytes gives 819200 / 20000, which integer division makes 40.
                    if (fileSize > 0) {
                        emit(DownloadState.Progress((100 * tmpNow / fileSize).toInt()))
                    }
                }
            }
        }
        emit(DownloadState.Done)
    } catch (e: Exception) {
        emit(DownloadState.Error(e.toFailure()))
    }
}
