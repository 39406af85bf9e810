package app.localimage

import java.security.MessageDigest

private val INVALID_NAME_CHARS = charArrayOf('/', '\\', ':', '*', '?', '"', '<', '>', '|')

/** The MD5 digest of this string's UTF-8 bytes, as 32 lower-case hex digits (a safe file name). */
fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
    val sb = StringBuilder(digest.size * 2)
    for (b in digest) {
        val v = b.toInt() and 0xFF
        sb.append(Character.forDigit(v ushr 4, 16)).append(Character.forDigit(v and 0x0F, 16))
    }
    return sb.toString()
}

/**
 * Whether this string can't be used as a file name in the cache directory: blank, "." or "..", or
 * holding a path separator, a character file systems refuse, or a control character.
 */
fun String.isInvalidName(): Boolean {
    if (isBlank() || this == "." || this == "..") return true
    return any { it in INVALID_NAME_CHARS || it.isISOControl() }
}
