package pub.fury.scaffold.upload

import com.google.gson.annotations.SerializedName

/**
 * The `data` of an upload response: the full [url] of the stored file, the storage [objectKey]
 * that chat messages carry, and the file's [path] relative to the storage host.
 */
data class UploadResp(
    @SerializedName("url") val url: String? = null,
    @SerializedName("objectKey") val objectKey: String? = null,
    @SerializedName("path") val path: String? = null
) {
    /** The stored file's relative path (the object key when the server sends no path). */
    fun relPath(): String? = path ?: objectKey
}
