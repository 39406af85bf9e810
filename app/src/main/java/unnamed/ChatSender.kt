package unnamed

import chat.DeleteFeedCoroutine
import kotlinx.coroutines.Job

/** Starts chat message sends in the chat repository's scope ([ChatCoroutine]), without waiting. */
object ChatSender {
    @JvmStatic
    fun send(task: DeleteFeedCoroutine): Job = ChatCoroutine.launch { task.run() }
}
