/*
 * Queries the device media store for MP4 videos that fit the duration and size limits held in
 * LocalVideoListViewModel. It turns each matching row into a LocalVideo and publishes the list to
 * that view model. load() blocks on the content provider query, so callers run it off the main
 * thread, and it switches to the main dispatcher only for the final assignment. The view model's
 * limits must be set before load() is called, because they are read once when the query arguments
 * are built.
 */
package app.profile.videobg

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import cn.jalvatra.android.features.profile.videobg.LocalVideo
import com.google.gson.internal.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

internal class LocalVideoLoader(
    private val viewModel: LocalVideoListViewModel,
    private val context: Context
) {

    companion object {
        private const val CLAZZ_TAG = "VIDEO"
    }

    suspend fun load() {
        val videos = mutableListOf<LocalVideo>()
        val resolver = context.applicationContext.contentResolver
        // The four placeholders are bound in order from selectionArgs: minimum duration, maximum
        // duration, maximum size in bytes, and the exact MIME type.
        val selection = MediaStore.Video.Media.DURATION + " >= ? AND " +
                MediaStore.Video.Media.DURATION + " <= ? AND " +
                MediaStore.Video.Media.SIZE + " <= ? AND " +
                MediaStore.Video.Media.MIME_TYPE + " = ?"
        // Durations are compared in milliseconds, so the 5 s floor becomes "5000" and a total of
        // 60 becomes "60000". pageSize goes in unchanged as the byte ceiling, for example 20971520
        // for 20 MiB.
        val selectionArgs = arrayOf(
            MILLISECONDS.convert(5, SECONDS).toString(),
            MILLISECONDS.convert(viewModel.total, SECONDS).toString(),
            viewModel.pageSize.toString(),
            "video/mp4"
        )

        // A null resolver leaves the cursor null, which falls into the empty branch and still
        // publishes an empty list. Rows come back newest first by modification time.
        val cursor: Cursor? = resolver?.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT
            ),
            selection,
            selectionArgs,
            MediaStore.Video.Media.DATE_MODIFIED + " DESC"
        )
        // moveToFirst() is false for an empty cursor, so the do-while below runs only when at
        // least one row exists.
        if (cursor != null && cursor.moveToFirst()) {
            if (g_2.c) {
                Log.i(CLAZZ_TAG, "find video size: ${cursor.count}" )
            }
            do {
                // Each row is read inside its own try, so a row whose column lookup or read throws
                // is skipped and the remaining rows are still collected.
                try {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    val resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                    val width = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                    val height = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                    val video = LocalVideo(id, path, name, resolution, size, duration, dateModified, width, height)
                    if (g_2.a) {
                        Log.v(CLAZZ_TAG, "find video info: $video ${video.uri}" )
                    }
                    videos.add(video)
                } catch (e: Exception) {
                    if (g_2.d) {
                        Log.e(
                            CLAZZ_TAG,
                            "load local video failed. because: ${e.localizedMessage}",
                            e
                        )
                    }
                }
                // Advancing sits outside the try, so a row that fails to read cannot stall the
                // loop.
                cursor.moveToNext()
            } while (!cursor.isAfterLast)

            if (g_2.b) {
                Log.d(CLAZZ_TAG, "query video info size: ${videos.size}")
            }

            try {
                cursor.close()
            } catch (e: Exception) {
                if (g_2.d) {
                    Log.e(
                        CLAZZ_TAG,
                        "cursor close error. because: ${e.localizedMessage}",
                        e
                    )
                }
            }
        } else {
            // An empty cursor still has to be released
            cursor?.close()
            if (g_2.b) {
                Log.d(CLAZZ_TAG, "no video info in device")
            }
        }
        // The list is published even when it is empty, so the page's observer can show its empty
        // view. The assignment runs on the main dispatcher, where that observer is attached.
        withContext(Dispatchers.Main) {
            viewModel.videos.value = videos
        }
    }
}
