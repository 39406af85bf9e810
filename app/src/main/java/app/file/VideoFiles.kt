package app.file

import java.io.File

/** Deletes the media file at [path] if it is there; false when nothing was deleted. */
fun deleteVideoFile(path: String?): Boolean {
    if (path.isNullOrEmpty()) return false
    val file = File(path)
    return file.exists() && file.delete()
}
