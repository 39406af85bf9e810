package app.imgs

import android.content.Context
import android.net.Uri
import android.util.Log
import app.result.Result
import app.result.failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.parseContentUri
import pub.fury.blast.error.UnknownFailure

suspend fun handleLocalImg(context: Context, uri: Uri, prefix: String, callback: ((Result<String>) -> Unit)?) {
    try {
        val path = context.parseContentUri(uri, prefix)

        withContext(Dispatchers.Main) {
            callback?.invoke(Result.Success(path))
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            callback?.invoke(failure(UnknownFailure(e)))
        }
    } finally {
        Log.d("IMAGE", "handle content uri done")
    }
}
