package app.assistant

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by [UploadVoicePage] when a recording finishes: uploads the clip and stores it in the
 * page's reply slot ([UploadVoiceMsg]; clips under 5 seconds are refused there). [completion] is
 * the continuation slot Java callers pass (null): the task does not use it.
 */
class RecordFinishedTask(
    private val page: UploadVoicePage,
    private val context: Context,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UploadVoiceMsg(page, context).invoke()
}
