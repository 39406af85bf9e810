package util

import java.io.File

/** The directory at [path] as a File, for the caller to check or create; null without a path. */
fun ensureDirectory(path: String?): File? = path?.let { File(it) }
