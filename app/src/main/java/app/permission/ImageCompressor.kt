package app.permission

import android.content.Context

/**
 * Compresses a picked image before it is sent; null when compression failed.
 */
object ImageCompressor {
    suspend fun compress(context: Context?, path: String): String? {
        if (context == null) return null
        return CompressUtil.compressImage(context, path)
    }
}
