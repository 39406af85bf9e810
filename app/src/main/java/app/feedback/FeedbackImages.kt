package app.feedback

import app.feed.UploadedImage

/** A picked image at [imagePath], as the feedback page builds it before the upload. */
fun UploadedImage(imagePath: String?, url: String?, uploading: Boolean): UploadedImage =
    UploadedImage(path = imagePath, url = url, uploading = uploading)
