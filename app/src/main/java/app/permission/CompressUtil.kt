/*
 * Shrinks an image file larger than 200 KiB into a JPEG copy, using the Compressor library on
 * Dispatchers.IO. Smaller files are returned as the same path. Larger ones are written into a
 * compress_image folder under the cache directory, named by the current millisecond time. The
 * result is the path of the file Compressor returns, or null when compression throws. A failure to
 * create the folder falls back to the external storage root.
 */
package app.permission

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import com.google.gson.internal.g_2
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format

object CompressUtil {
    /**
     * The limit is 204800 bytes, and a file of exactly that size is returned untouched. A missing
     * file reports length 0, so its path comes back unchanged too.
     */
    private val THRESHOLD = 200 * 1024

    // g_2.e, g_2.a and g_2.d switch warn, verbose and error logging
    suspend fun compressImage(context: Context, filePath: String): String? {
        val oldFile = File(filePath)
        if (oldFile.length() <= THRESHOLD) {
            return filePath
        }
        if (g_2.e) {
            Log.w("Compress", "begin compress")
        }
        var f = context.cacheDir.toString() + File.separator + "compress_image"
        val oldDirFile = File(f)
        // Only an exception from mkdirs switches to the external storage root; a false return
        // keeps the cache path.
        if (!oldDirFile.exists()) {
            try {
                if (oldDirFile.mkdirs()) {
                    if (g_2.a) {
                        Log.v("Compress", "创建compress image目录成功")
                    }
                }
            } catch (e: Exception) {
                if (g_2.d) {
                    Log.e("Compress", "创建目录失败 \n$e", null)
                }
                f = Environment.getExternalStorageDirectory().toString() + File.separator
            }
        }
        // The result looks like "<cache>/compress_image/<millis>.jpg", so two calls in the same
        // millisecond target the same name.
        val targetPath = f + File.separator + System.currentTimeMillis() + ".jpg"
        val targetFile = File(targetPath)
        var compressPath: File? = null
        try {
            // default() applies the library's standard constraints first, then format and
            // destination override the output type and location.
            compressPath = Compressor.compress(context, oldFile, Dispatchers.IO) {
                default()
                format(Bitmap.CompressFormat.JPEG)
                destination(targetFile)
            }
        } catch (e: Exception) {
            if (g_2.d) {
                Log.e("Compress", "compress file name ${targetFile.name} $ image failed -> $e ", null)
            }
        }

        // After a failed compression this logs whatever length targetFile reports.
        if (g_2.e) {
            Log.w("Compress", "compressing file name ${targetFile.name} length -> ${targetFile.length()} before is ${oldFile.length()}")
        }
        // The returned path is the File Compressor handed back, not targetPath itself.
        return if (compressPath == null) {
            null
        } else {
            compressPath.path
        }
    }
}
