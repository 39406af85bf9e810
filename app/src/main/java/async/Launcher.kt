package async

import app.chat2.LoadMessageListAction
import kotlinx.coroutines.Job
import unnamed.CoroutineLauncher

/** Starts the chat repository's page loads app-wide ([CoroutineLauncher]), without waiting. */
object Launcher {
    @JvmStatic
    fun launch(task: LoadMessageListAction): Job = CoroutineLauncher.launch { task.run() }
}
