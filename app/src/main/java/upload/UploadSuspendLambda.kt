package upload

import okhttp3.Response
import pub.fury.network.http.Resp
import pub.fury.scaffold.upload.UploadResp
import retrofit2.Call

// Runs the upload for the given session id and hands the response to UploadState together with the url
internal suspend fun uploadWithSession(baseUrl: String, uploadBlock: suspend (String) -> Response, sessionId: String): Call<Resp<UploadResp>> {
    // The response from the session-bound upload is recorded with the base url, and that result is
    // returned.
    return UploadManager.UploadState.let { state ->
        uploadBlock(sessionId).let { state.record(baseUrl, it) }
    }
}
