package app.api

import pub.fury.meta.Failure

/** What a download reports while it runs (DownloadManager.downloadFlow). */
sealed class DownloadState {
    /** [percent] of the body written so far (0..100). */
    data class Progress(val percent: Int) : DownloadState()

    /** The download stopped with [failure]. */
    data class Error(val failure: Failure) : DownloadState()

    /** The whole body is written. */
    object Done : DownloadState()
}

/** This exception as the Failure the API calls report (see toFailure). */
fun Exception.toFailure(): Failure = toFailure(this)
