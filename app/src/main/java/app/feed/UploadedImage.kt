package app.feed

/**
 * A picked local image and its upload state. [url] is set once the upload succeeds, [error] when
 * it fails. Each new image takes the next [id] unless an index is given, so lists sort by it in
 * the order the images were added.
 */
class UploadedImage(
    @JvmField val path: String?,
    @JvmField var url: String?,
    @JvmField var uploading: Boolean,
    index: Int = nextId++
) : ImageItem() {

    constructor(path: String?, url: String?, isUploading: Boolean) : this(path, url, uploading = isUploading)

    @JvmField
    val id: Int = index

    /** Sort key of the image in its list; the same as [id]. */
    @JvmField
    val position: Int = index

    @JvmField
    var caption: String? = null

    @JvmField
    var error: String? = null

    var isUploading: Boolean
        get() = uploading
        set(value) {
            uploading = value
        }

    companion object {
        private var nextId = 0
    }
}
