/*
 * Loads every image row from the shared MediaStore, newest first, into the view model's images
 * value. load starts the work on viewModelScope and returns at once. doLoad runs the query and
 * column reads on the IO dispatcher, then switches to Main to assign the list. LoadContinuation
 * runs the same doLoad inside a coroutine the caller owns. Failures are logged and swallowed, so
 * after an error the view model still receives whatever list was built, which may be empty or
 * partial.
 */
package app.localimage

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.jalvatra.android.widget.imgs.LocalImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun GalleryViewModel.load(context: Context) {
    viewModelScope.launch {
        doLoad(context)
    }
}

private suspend fun GalleryViewModel.doLoad(context: Context) {
    withContext(Dispatchers.IO) {
        val images = mutableListOf<LocalImage>()
        val resolver = context.applicationContext.contentResolver
        var cursor: Cursor? = null
        var noImage = false
        try {
            val prj = arrayOf(
                MediaStore.Images.ImageColumns._ID
                , MediaStore.Images.ImageColumns.DATA
                , MediaStore.Images.ImageColumns.DISPLAY_NAME
                , MediaStore.Images.ImageColumns.SIZE
                , MediaStore.Images.ImageColumns.DATE_MODIFIED
                , MediaStore.Images.ImageColumns.WIDTH
                , MediaStore.Images.ImageColumns.HEIGHT
            )
            // A null resolver or null cursor makes the safe-call moveToFirst check below false,
            // which leads to the no-image branch.
            cursor = resolver?.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                prj, null, null, // null mean all images
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC"
            )
            if (cursor?.moveToFirst() == true) {
                do {
                    // Each column is looked up by name with getColumnIndexOrThrow, so a missing
                    // column throws and ends the loop through the catch below.
                    val id = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns._ID
                        )
                    )
                    val path = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.DATA
                        )
                    )
                    val name = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.DISPLAY_NAME
                        )
                    )
                    val fileSize = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.SIZE
                        )
                    )
                    val dataModified = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.DATE_MODIFIED
                        )
                    )
                    val width = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.WIDTH
                        )
                    )
                    val height = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.HEIGHT
                        )
                    )
                    images.add(
                        LocalImage(
                            id, path, name, fileSize
                            , dataModified, width, height
                        )
                    )
                    // Moving past the last row makes isAfterLast true, which ends the loop after
                    // exactly one pass per row.
                    cursor.moveToNext()
                } while (!cursor.isAfterLast)
            } else {
                if (BuildConfig.DEBUG) {
                    Log.d("IMAGE", "no image info in device")
                }
                noImage = true
            }
        } catch (e: Exception) {
            // Rows read before a failure stay in images. For example, if the third row throws, the
            // two images already added are still published below.
            if (BuildConfig.FK) {
                Log.e("IMAGE", "load local image failed. because: ${e.localizedMessage}", e)
            }
        } finally {
            // Errors from close are ignored so they cannot prevent the list from being published.
            try {
                cursor?.close()
            } catch (e: Exception) {
            }
        }
        // The size is not logged when the device has no images
        if (!noImage && BuildConfig.DEBUG) {
            Log.d("image", "query image info size: ${images.size}")
        }
        // The list built on the IO dispatcher is assigned on the main thread. The same list object
        // is handed over without a copy.
        withContext(Dispatchers.Main) {
            this@doLoad.images.value = images
        }
    }
}

/**
 * The gallery load as a coroutine body (what [load] launches), for callers that launch it in their
 * own scope: `launch(viewModelScope, ..., LoadContinuation(viewModel, context, null))`.
 */
class LoadContinuation(
    private val viewModel: GalleryViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Suspends until the list has been assigned, unlike load, which returns as soon as its
     * coroutine is launched. The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.doLoad(context)
    }
}
