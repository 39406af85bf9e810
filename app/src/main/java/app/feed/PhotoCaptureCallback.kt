package app.feed

import app.me.PhotoCaptureDefaults

/**
 * The camera-refusal answer of the new-moment page's photo capture (PhotoCapture calls it only on a
 * denial): the same toast every photo page shows.
 */
val PhotoCaptureCallback: (Boolean) -> Unit = PhotoCaptureDefaults
