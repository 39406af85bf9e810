package app.imgs

import android.content.Context
import android.net.Uri
import android.util.Log
import app.result.Result
import app.result.failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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

/**
 * The compiled `suspend CoroutineScope.() -> Unit` block PickImageHandler launches for a picked
 * image: [handleLocalImg] of [uri] into the cache, the outcome to [callback]. A null [prefix] picks
 * the provider's name, as an empty one does (parseContentUri). Its parameter types are Object, as
 * the compiled block's are, so Java passes it where the suspend block is expected.
 */
class HandleLocalImg(
    private val context: Context,
    private val uri: Uri,
    private val prefix: String?,
    private val callback: ((Result<String>) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { handleLocalImg(context, uri, prefix ?: "", callback) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
