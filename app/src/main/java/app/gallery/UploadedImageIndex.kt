package app.gallery

import app.feed.UploadedImage
import java.util.WeakHashMap

// The server index of an album photo (its PhotoInfo id), kept beside the UploadedImage that shows
// it. A newly picked image has none (null): EditGalleryViewModel sends "0" for it.
private val serverIndexes = WeakHashMap<UploadedImage, Int>()

/** The photo's index on the server, or null for an image picked on this page. */
val UploadedImage.index: Int?
    get() = synchronized(serverIndexes) { serverIndexes[this] }

/**
 * An album photo already on the server: shown from its [path] (the photo url) and remembered
 * with its server id [index] (not a number: no index).
 */
fun UploadedImage(path: String?, url: String?, uploading: Boolean, index: String?): UploadedImage =
    UploadedImage(path, url, uploading).also { image ->
        index?.toIntOrNull()?.let { synchronized(serverIndexes) { serverIndexes[image] = it } }
    }
