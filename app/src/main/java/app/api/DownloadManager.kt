/*
 * Downloads a URL to a file, reports progress as a flow of DownloadState values, and turns that
 * flow into a Result. downloadFlow awaits the HTTP response first. It then builds a flow that
 * writes the file on the IO dispatcher and drops repeated states. downloadV2 collects that flow
 * through ProgressCollector, which passes percentages to the callback and records any error.
 */
package app.api

import okhttp3.ResponseBody
import pub.fury.meta.Failure
import app.result.Result
import app.result.failure
import retrofit2.Call
import retrofit2.await
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object DownloadManager {

    interface FileApi {
        @Streaming
        @GET
        fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

        companion object FileApiImpl : FileApi {

            // Created when the companion is initialized, so Api.retrofit must already be assigned;
            // otherwise createService throws.
            private val service = Api.createService(FileApi::class.java)

            @Streaming
            @GET
            override fun downloadFile(@Url fileUrl: String): Call<ResponseBody> =
                service.downloadFile(fileUrl)
        }
    }

    suspend fun downloadFlow(
        url: String,
        destPath: String,
    ): Flow<DownloadState> {
        // The request completes before the flow exists, so an HTTP or network failure here throws
        // from downloadFlow instead of arriving as DownloadState.Error.
        val response = FileApi.downloadFile(url).await()
        return flow { saveFile(destPath, response) }
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
    }

    suspend fun downloadV2(
        url: String,
        destPath: String,
        onProgress: ((Int) -> Unit)?,
    ): Result<Unit> {
        val failure = AtomicReference<Failure?>()
        downloadFlow(url, destPath)
            .collect(ProgressCollector(onProgress, failure))

        // Returns Success only if no Error state was collected; otherwise the recorded Failure is
        // wrapped as a failed Result.
        return failure.get()?.let { failure(it) } ?: Result.Success(Unit)
    }


    private class ProgressCollector(
        val onProgress: ((Int) -> Unit)?,
        val failure: AtomicReference<Failure?>,
    ) : FlowCollector<DownloadState> {
        override suspend fun emit(value: DownloadState) {
            when (value) {
                is DownloadState.Progress -> onProgress?.invoke(value.percent)
                is DownloadState.Error -> failure.set(value.failure)
                is DownloadState.Done -> {}
            }
        }

    }
}
