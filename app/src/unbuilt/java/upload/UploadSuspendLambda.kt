package upload

import okhttp3.Response

// Runs the upload for the given session id and hands the response to UploadState together with the url
internal suspend fun uploadWithSession(baseUrl: String, uploadBlock: suspend (String) -> Response, sessionId: String): Any? {
    // The response from the session-bound upload is recorded with the base url, and that result is
    // returned.
    return UploadManager.UploadState.let { state ->
        uploadBlock(sessionId).let { state.record(baseUrl, it) }
    }
}
