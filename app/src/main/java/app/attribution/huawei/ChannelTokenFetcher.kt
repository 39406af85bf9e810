/*
 * Gets the Huawei channel token. A cached value is returned if one exists; otherwise this app's
 * install attribution row is read from the Huawei app market's content provider on the IO
 * dispatcher and reported to the backend. A token from a successful report is cached under
 * channel_token, so later calls skip both the query and the network. A missing cursor, an empty or
 * short row, a null track id or a failed report yields null.
 */
package app.attribution.huawei

import android.content.Context
import android.net.Uri
import android.util.Log
import app.ids.UuidHelper
import app.result.Result
import app.storage.MmkvStore
import com.google.gson.internal.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getHuaweiChannelToken(context: Context, block: suspend () -> String): String? {
    val mmkv = MmkvStore.default

    // Check cache first
    if (mmkv.containsKey("channel_token")) {
        return mmkv.getString("channel_token", null)
    }

    return withContext(Dispatchers.IO) {
        val contentResolver = context.contentResolver

        val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
        val cursor = contentResolver.query(
            uri,
            null,
            null,
            arrayOf(context.packageName),
            null
        )
        val attributionInfo = if (cursor == null) {
            if (g_2.e) {
                Log.w("ATTRIBUTION", "attribution info empty")
            }
            null
        } else {
            cursor.use { cursor ->
                if (!cursor.moveToFirst()) return@use null

                // Rows with at least five columns carry the track id at index 4 and the entry and
                // download times at indexes 1 and 2. A null track id gives null, while a null time
                // becomes an empty string.
                if (cursor.columnCount > 4) {
                    val newClickId = cursor.getString(4) ?: return@use null
                    val newEnterTime = cursor.getString(1).orEmpty()
                    val newDownloadTime = cursor.getString(2).orEmpty()
                    if (g_2.c) {
                        Log.i("ATTRIBUTION", "enter app gallery time=$newEnterTime")
                    }
                    if (g_2.c) {
                        Log.i("ATTRIBUTION", "download time=$newDownloadTime")
                    }
                    if (g_2.c) {
                        Log.i("ATTRIBUTION", "track id=$newClickId")
                    }
                    HuaweiAttributionInfo(newClickId, newEnterTime, newDownloadTime)
                } else {
                    if (g_2.d) {
                        Log.e("ATTRIBUTION", "app gallery not support attribution", null)
                    }
                    null
                }
            }
        }

        if (attributionInfo == null) {
            return@withContext null
        }

        val result = AttributionReporter.reportWithRetry(attributionInfo, UuidHelper.getUuid(), block)

        // Only a successful report writes the cache; after a Result.Error nothing is stored, so
        // the next call queries and reports again.
        when (result) {
            is Result.Success -> {
                val channelToken = result.value.channelToken
                mmkv.putString("channel_token", channelToken)
                channelToken
            }
            is Result.Error -> {
                null
            }
        }
    }
}
